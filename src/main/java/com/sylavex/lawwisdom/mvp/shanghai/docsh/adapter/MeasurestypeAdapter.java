/*
 * Renders a selectable list of measure types. Each entry's selected flag sets the row's background
 * and text color, and its v_fenge value decides whether a divider appears under the row. Row taps
 * are routed through the base adapter's child click handling.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.MeasurestypeBean;

import java.util.List;

public class MeasurestypeAdapter extends BaseQuickAdapter<MeasurestypeBean.DataBean, BaseViewHolder> {
    /**
     * Refers to the list given to the constructor, the same reference the base adapter receives.
     */
    private final List<MeasurestypeBean.DataBean> data1;

    public MeasurestypeAdapter(int layoutResId,  List<MeasurestypeBean.DataBean> data) {
        super(layoutResId, data);
        this.data1 = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeasurestypeBean.DataBean item) {

        // Selected rows get the text_add_doc background with white text, and others get white with
        // black text. Both are reapplied on every bind.
        helper.setBackgroundRes(R.id.ll_item, item.isSelected() ? R.color.text_add_doc : R.color.white);
        helper.setTextColor(R.id.name, item.isSelected() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.black));
        helper.setText(R.id.name, item.getValue());
        helper.addOnClickListener(R.id.ll_item);

        // A divider shows only when v_fenge is 1. Zero or any other value hides it.
        if (item.getV_fenge() == 1) {//设置分割线
            helper.setGone(R.id.v_fenge, false);
        } else {
            helper.setGone(R.id.v_fenge, true);
        }
    }
}
