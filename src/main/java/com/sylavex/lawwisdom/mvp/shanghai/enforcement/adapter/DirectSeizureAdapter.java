/*
 * Fills a list of seizure records, one row per record, and opens a detail screen for a tapped
 * record. getView builds a row once and then reuses it through the view tag. ViewHolder.update
 * refills every widget on each call. The case values ah and ajbs given at construction are passed
 * on unchanged to the detail screen, together with the tapped record's id.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.AddSeizureViewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class DirectSeizureAdapter extends AbsBaseAdapter<SealBean.DataBean.ListBean> {

    /**
     * Case values kept only to be forwarded as intent extras in open.
     */
    String ajbs, ah;
    private BaseActivity mactivity;
    AImageAdapter adapter;
    private Context mContext;
    private List<String> mlist = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private String filename;

    public DirectSeizureAdapter(BaseActivity activity, int layout_id, String ah, String ajbs) {
        super(activity, layout_id);
        this.mactivity = activity;
        this.mContext = activity;
        this.ah = ah;
        this.ajbs = ajbs;
    }

    @Override
    public void open(int position) {
        // The detail activity is started for result with request code 1008, so the launching
        // activity can recognise its reply.
        Intent intent = new Intent(mactivity, AddSeizureViewActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("id", getItem(position).getId());
        mActivity.startActivityForResult(intent, 1008);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated and bound once, and keep their holder in the tag. Recycled rows
        // reuse that holder and skip the lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike, so update must set every widget, or a recycled row
        // would show the previous record's values.
        holder.update(getItem(position), position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.ll_wenshu)
        LinearLayout llWenshu;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        public void update(final SealBean.DataBean.ListBean bean, int position) {
            // Int addition happens before string concatenation, so position 0 shows "1.".
            tvSurveyNum.setText(position + 1 + ".");
            textSurType.setText(TextMessageUtils.TextviewUtils("", "扣押"));
            textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.getAddtime()));
            // The document link is hidden when the record has no document path (null or empty).
            llWenshu.setVisibility(TextUtils.isEmpty(bean.getWspath()) ? View.GONE : View.VISIBLE);
            llWenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On tap, the file name comes from the relative path, and the full URL is the
                    // image base URL plus that path. The document is then downloaded into the
                    // document folder and opened.
                    filename = LawUtils.getFileNameContain(bean.getWspath());
                    String url = Constants.HTTPIMAGEURL + bean.getWspath();
                    WenShuDownloadUtils.openWenshu(mContext, url, PathHolder.FILE_DOWNLOADWENSHUPATH, filename);
                }
            });
            ivChain.setVisibility(TextUtils.isEmpty(bean.getVpath()) ? View.GONE : View.VISIBLE);
            // Visibility is set from vpath first, and the blockchain flag then picks the icon: "0"
            // gives no_chain, "1" gives has_chain, and any other value hides the icon even when
            // vpath is set.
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
