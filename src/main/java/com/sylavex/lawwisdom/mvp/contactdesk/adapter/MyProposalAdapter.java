/*
 * Renders each TiAnCaseListBean record as a card showing getLaiwentimu, getNiandu, getTianhao,
 * getLaiwenriqiTxt and getChengbandanwei, each replaced by "无" when null or empty. Only view_tab1
 * and view_tab4 are registered as child click targets, so only those two reach the host's
 * item-child click listener.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.TiAnCaseListBean;

import java.util.List;

public class MyProposalAdapter extends BaseQuickAdapter<TiAnCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public MyProposalAdapter(int layoutResId, List<TiAnCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TiAnCaseListBean.DataBean.RecordsBean item) {
        // The date comes from the text getter getLaiwenriqiTxt. The last field tests for non-empty
        // first, but its result is the same as the other fallbacks.
        helper.setText(R.id.tv_supervise, TextUtils.isEmpty(item.getLaiwentimu()) ? "无" : item.getLaiwentimu())
                .setText(R.id.tv_niandu, TextUtils.isEmpty(item.getNiandu()) ? "无" : item.getNiandu())
                .setText(R.id.tv_tian_num, TextUtils.isEmpty(item.getTianhao()) ? "无" : item.getTianhao())
                .setText(R.id.tv_tian_time, TextUtils.isEmpty(item.getLaiwenriqiTxt()) ? "无" : item.getLaiwenriqiTxt())
                .setText(R.id.tv_cbr_court, !TextUtils.isEmpty(item.getChengbandanwei()) ? item.getChengbandanwei() : "无");
        helper.addOnClickListener(R.id.view_tab1).addOnClickListener(R.id.view_tab4);
    }
}
