/*
 * Lists a case's release-measure records as numbered rows and opens the detail screen for one
 * record. getView keeps each row's ViewHolder in the view tag and calls update. update fills in
 * the row number, a label built from the record's measure type, the date, a document link and a
 * blockchain icon. Tapping the link downloads and opens the file at the record's path. open starts
 * AddReleaseMeasureViewActivity with ah, ajbs and the record id.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddReleaseMeasureViewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.GetReleaseMeasureBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectReleaseMeasureAdapter extends AbsBaseAdapter<GetReleaseMeasureBean.DataBean.ListBean> {

    AImageAdapter adapter;
    private String filename;

    private List<String> mlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private BaseActivity mactivity;
    private Context mContext;
    /**
     * Given once by the caller and copied into every intent that open builds.
     */
    String ah, ajbs;

    public DirectReleaseMeasureAdapter(BaseActivity activity, int layoutId, String ah, String ajbs) {
        super(activity, layoutId);
        this.mactivity = activity;
        this.mContext = activity;
        this.ah = ah;
        this.ajbs = ajbs;

    }

    /**
     * Opens the entry at position. The result comes back to the activity under request code 1008.
     */
    @Override
    public void open(int position) {
        Intent intent = new Intent(mactivity, AddReleaseMeasureViewActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        // getItem(position) has to return a record here, so position must fall within the current
        // data.
        intent.putExtra("id", getItem(position).getId());
        intent.putExtra("is_show_detail", true);
        mActivity.startActivityForResult(intent, 1008);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and bound only the first time. After that its holder travels in the
        // tag, so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else { // 如果不为空则说明该convertView有对应的viewHolder对象，取出来
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position), position);
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.ll_wenshu)
        LinearLayout llWenshu;
        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        public ViewHolder() {
        }


        public void update(final GetReleaseMeasureBean.DataBean.ListBean bean, int position) {

            // Numbering starts at one: position 0 shows "1." and position 4 shows "5.".
            tvSurveyNum.setText((position + 1) + ".");
            // The label puts the word for release in front of the record's measure type.
            textSurType.setText(TextMessageUtils.TextviewUtils("", "解除" + bean.getJckzcslx()));
            textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.getAddtime()));

            // Visibility is set in both cases on every call, because a recycled row still has the
            // state of the record it showed before.
            llWenshu.setVisibility(TextUtils.isEmpty(bean.getWspath()) ? View.GONE : View.VISIBLE);
            // The listener is replaced on every update, so a tap uses the bean of the row now on
            // screen. The same path gives both the file name and the suffix added to
            // Constants.HTTPIMAGEURL.
            llWenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filename = LawUtils.getFileNameContain(bean.getWspath());
                    String httpUrl = Constants.HTTPIMAGEURL + bean.getWspath();
                    WenShuDownloadUtils.openWenshu(mContext, httpUrl, PathHolder.FILE_DOWNLOADWENSHUPATH, filename);
                }
            });

            // vpath decides visibility first, and the blockchain flag can then only keep or hide
            // the icon. Example: an empty vpath with flag "1" sets has_chain but the icon stays
            // hidden. A non-empty vpath with flag "2" also ends hidden. getBlockchain() must not
            // be null, because it is compared directly.
            ivChain.setVisibility(TextUtils.isEmpty(bean.getVpath()) ? View.GONE : View.VISIBLE);
            if (bean.getBlockchain().equalsIgnoreCase("0")) {
                ivChain.setImageResource(R.drawable.no_chain);
            } else if (bean.getBlockchain().equalsIgnoreCase("1")) {
                ivChain.setImageResource(R.drawable.has_chain);
            } else {
                ivChain.setVisibility(View.GONE);
            }
        }
    }
}
