/*
 * Binds each ApportionBean.DataBean to one list row, showing the name, the zhubancount and
 * xiebancount values inside fixed labels, and a selected or normal check icon.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.ApportionBean;

import java.util.List;

public class ApportionApapter extends BaseQuickAdapter<ApportionBean.DataBean, BaseViewHolder> {

    public ApportionApapter(int layoutResId, List<ApportionBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApportionBean.DataBean item) {
        helper.setText(R.id.tv_sponsor_name,item.getName());
        // The count is joined into the label unformatted, so a zhubancount of 3 renders as 主办：3件.
        helper.setText(R.id.tv_sponsor_case,"主办："+item.getZhubancount()+"件");
        helper.setText(R.id.tv_assiant_case,"协办："+item.getXiebancount()+"件");
        // The icon follows the bean's isSelected flag and the adapter keeps no selection of its
        // own, so toggling a row means changing the bean and rebinding that row.
        helper.setImageResource(R.id.iv_choose, item.isSelected() ? R.drawable.icon_status_select : R.drawable.icon_status_normal);
    }
}
