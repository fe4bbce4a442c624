/*
 * Lists candidate handlers with their name, their case counts as primary and as assisting handler,
 * and a selection mark.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.SponsorBean;

import java.util.List;

public class SponsorAdapter extends BaseQuickAdapter<SponsorBean.DataBean, BaseViewHolder> {
    public SponsorAdapter(int layoutResId, List<SponsorBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SponsorBean.DataBean item) {
        helper.setText(R.id.tv_sponsor_name, item.getName());
        // Counts are concatenated into the label, so a primary count of 3 gives "主办：3件".
        helper.setText(R.id.tv_sponsor_case, "主办：" + item.getPrimary() + "件");
        helper.setText(R.id.tv_assiant_case, "协办：" + item.getAssist() + "件");

        // The icon follows isSelected on every bind, so changing a selection needs the item
        // updated and its row rebound.
        helper.setImageResource(R.id.iv_choose, item.isSelected() ? R.drawable.icon_status_select : R.drawable.icon_status_normal);
    }
}
