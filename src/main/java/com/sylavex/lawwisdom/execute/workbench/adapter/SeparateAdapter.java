/*
 * Binds each property-type item to a row showing its caichan_type text in tv_name and its drawable
 * in iv_icon; no click handling is set here.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.SeparateBean;

import java.util.List;

/**
 * 财产登记里解除 / 查封等文书可选的财产类别（两列网格：图标与名称）
 */
public class SeparateAdapter extends BaseQuickAdapter<SeparateBean.DataBean, BaseViewHolder> {

    public SeparateAdapter(int layoutResId, List<SeparateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeparateBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCaichan_type()).setImageResource(R.id.iv_icon, item.getInconDrawable());
    }
}
