/*
 * Lists reasons as rows showing each reason's text with a selected or unselected icon taken from
 * isSelected(). The adapter reads the flag but never changes it, so a changed flag shows only
 * after the row is bound again.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ReasonBean;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<ReasonBean.DataBean,BaseViewHolder> {
    public ReasonAdapter(int layoutResId, List<ReasonBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReasonBean.DataBean item) {
        helper.setText(R.id.tv_value,item.getValue()).setImageResource(R.id.image_noselected,item.isSelected()? R.drawable.e_work_bench_selected: R.drawable.e_work_bench_noselected);
    }
}
