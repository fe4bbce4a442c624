/*
 * Binds each ApportionBeanNew.DataBean to one list row, filling the name, the zhubancount and
 * xiebancount values wrapped in their labels, and a check icon picked from isSelected.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.ApportionBeanNew;

import java.util.List;

//主办、协办人新的bean
public class ApportionApapterNew extends BaseQuickAdapter<ApportionBeanNew.DataBean, BaseViewHolder> {

    public ApportionApapterNew(int layoutResId, List<ApportionBeanNew.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApportionBeanNew.DataBean item) {
        helper.setText(R.id.tv_sponsor_name,item.getName());
        // Counts are joined as they come, so a zhubancount of 0 still renders as 主办：0件 rather than
        // hiding the line.
        helper.setText(R.id.tv_sponsor_case,"主办："+item.getZhubancount()+"件");
        helper.setText(R.id.tv_assiant_case,"协办："+item.getXiebancount()+"件");
        // Selection lives only in the bean; to change the icon, flip isSelected on the item and
        // rebind its row.
        helper.setImageResource(R.id.iv_choose, item.isSelected() ? R.drawable.icon_status_select : R.drawable.icon_status_normal);
    }
}
