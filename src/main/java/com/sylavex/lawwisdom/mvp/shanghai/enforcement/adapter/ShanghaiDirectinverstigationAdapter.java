/*
 * Fills each row of a list of ShanghaiGetDirectinBean items with its number, a fixed type label,
 * the creation time, a document link and a chain badge. It also starts
 * ShanghaiAddInterviewActivity for a chosen item. getView inflates item_survey_shanghai once per
 * row view, lets ButterKnife fill a ViewHolder, and keeps that holder in the view's tag so reused
 * views skip the lookup. update then redraws every widget from the current bean. open(position)
 * forwards the constructor's ah and ajbs plus the item's id.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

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
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectinverBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.ShanghaiAddInterviewActivity;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetDirectinBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.util.WenShuDownloadUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

//人名法院, 直接调查内部
public class ShanghaiDirectinverstigationAdapter extends AbsBaseAdapter<ShanghaiGetDirectinBean.DataBean.ListBean> {
    DirectinverBean bean;
    AImageAdapter adapter;

    private List<String> mlist = new ArrayList<>();
    private BaseActivity mactivity;

    private List<String> imageList = new ArrayList<>();
    String ajbs;
    String ah;

    /**
     * ah and ajbs are kept only to be forwarded as extras by open(), so every row of one adapter
     * shares them.
     */
    public ShanghaiDirectinverstigationAdapter(BaseActivity context, int layoutRes,String ah,String ajbs) {
        super(context, layoutRes);
        this.mactivity = context;
        this.ah=ah;
		this.ajbs=ajbs;
    }


    @Override
    public void open(int position) {

        Intent intent = new Intent(mactivity, ShanghaiAddInterviewActivity.class);
        intent.putExtra("ah", ah);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("id",getItem(position).getId());
        // Request code 1008 is what the starting activity receives in onActivityResult when the
        // started screen finishes.
        mActivity.startActivityForResult(intent, 1008);

    }

    class ViewHolder {
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.tv_survey_num)
        TextView tvSurveyNum;
        @BindView(R.id.ll_wenshu)
        LinearLayout ll_wenshu;
        @BindView(R.id.iv_chain)
        ImageView ivChain;


        public void update(ShanghaiGetDirectinBean.DataBean.ListBean bean, int position) {

            // Numbering is one-based: position 0 shows "1.".
            tvSurveyNum.setText((position + 1) + ".");

            // The document link is hidden when the bean has no wspath, so the click listener below
            // can only fire for rows that have a path.
            ll_wenshu.setVisibility((TextUtils.isEmpty(bean.getWspath())) ? View.GONE : View.VISIBLE);
            textSurType.setText("终本约谈");

            textSurDate.setText(TextMessageUtils.TextviewUtils("", bean.getCreatetime()));
            // The listener is replaced on every update because the row view is reused. It reads
            // wspath from the bean bound now and hands HTTPIMAGEURL plus that path to
            // WenShuDownloadUtils.openWenshu.
            ll_wenshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String wspath = bean.getWspath();
                    String fileNameContain = LawUtils.getFileNameContain(wspath);

                    String url = Constants.HTTPIMAGEURL + wspath;

                    WenShuDownloadUtils.openWenshu(mActivity, url, PathHolder.FILE_DOWNLOADWENSHUPATH, fileNameContain);
                }
            });
            // vpath sets the visibility first. A blockchain value of "0" or "1" (any case) then
            // only picks the image, while any other value hides the badge even when vpath is
            // present.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no reusable row, so inflate and bind once; otherwise
        // the holder kept in the tag already points at this view's widgets.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_survey_shanghai, null);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.update(getItem(position), position);

        return convertView;
    }
}
