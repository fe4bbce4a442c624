/*
 * Renders a case's survey records as ListView rows and opens InquiryActivity for a tapped record.
 * getView reuses row views through a ButterKnife-bound Viewholder kept in the view tag, and
 * Viewholder.update fills the labelled text and the chain icon. open starts InquiryActivity for
 * result with SurveyItemListActivity.REQUEST_COEDE, so the list reloads when that screen returns
 * RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.InquiryDataBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

/**
 * 调查列表适配器
 */

public class SurveyAdapter extends AbsBaseAdapter<InquiryDataBean.DataBean.ListBean> {

    public static final String IS_SHOW_DETAIDL = "is_show_detail";

    private String ah;
    private BaseActivity mcontext;
    private String ajbs;

    /**
     * ah and ajbs are kept only to forward to InquiryActivity. getView inflates item_survey itself
     * and does not use itemId.
     */
    public SurveyAdapter(BaseActivity mActivity, int itemId,String ah,String ajbs) {
        super( mActivity,itemId);
        this.mActivity = mActivity;
        this.ah = ah;
        this.ajbs = ajbs;
    }

    @Override
    public void open(int position) {
        // The item's lsh is sent as the "id" extra.
        String id = getItem(position).getLsh();
        Intent intent = new Intent(mActivity, InquiryActivity.class);
        intent.putExtra("ajbs",ajbs);
        intent.putExtra("ah",ah);
        intent.putExtra("id",id);
        mActivity.startActivityForResult(intent, SurveyItemListActivity.REQUEST_COEDE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder mViewholder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_survey, null, false);
            mViewholder = new Viewholder();
            ButterKnife.bind(mViewholder, convertView);
            convertView.setTag(mViewholder);
        } else {
            mViewholder = (Viewholder) convertView.getTag();
        }
        // update runs on every call, so a recycled row always shows the item at the current
        // position.
        mViewholder.update(getItem(position));
        return convertView;
    }

    public class Viewholder {
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.text_sur_be_person)
        TextView textSurBePerson;
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_person)
        TextView textSurPerson;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        void update(InquiryDataBean.DataBean.ListBean bean) {

            // Converts the survey date from yyyyMMdd to yyyy-MM-dd before adding the label.
            textSurDate.setText(TextMessageUtils.TextviewUtils("调查时间:", DateUtil.dateStrToStr("yyyyMMdd","yyyy-MM-dd",bean.getDcsj())));
            textSurBePerson.setText(TextMessageUtils.TextviewUtils("被调查人:", bean.getBdcrxm()));
            textSurPerson.setText(TextMessageUtils.TextviewUtils("调 查 人:", bean.getJgdjrxm()));
            // Every row shows the same fixed type label.
            textSurType.setText(TextMessageUtils.TextviewUtils("查控类型:", "调查"));
            // The chain icon is shown only when the "qkl" preference equals "yes" (ignoring case)
            // and blocklock is N or Y. Any other blocklock value, including null, hides the icon.
            if ("yes".equalsIgnoreCase(SpUtils.getString("qkl",""))) {
                if ("N".equalsIgnoreCase(bean.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.no_chain);
                    ivChain.setVisibility(View.VISIBLE);
                } else if ("Y".equalsIgnoreCase(bean.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.has_chain);
                    ivChain.setVisibility(View.VISIBLE);
                } else {
                    ivChain.setVisibility(View.GONE);
                }
            } else {
                ivChain.setVisibility(View.GONE);
            }

        }
    }
}
