/*
 * Renders a selectable list of material names. Each entry's selected flag decides the row's
 * background and text color. A divider under the row is shown only when the entry's v_fenge value
 * is 1, and taps on the row go to the base adapter's child click handling.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocccmcBean;

import java.util.List;

public class Docupccmcadapter extends BaseQuickAdapter<DocccmcBean.DataBean, BaseViewHolder> {
    public Docupccmcadapter(int layoutResId, List<DocccmcBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DocccmcBean.DataBean item) {
        // Selected rows get the text_add_doc background with white text, and others get white with
        // black text. Both are set on every bind, so a changed flag shows after a refresh.
        helper.setBackgroundRes(R.id.ll_item, item.isSelected()? R.color.text_add_doc: R.color.white);
        helper.setTextColor(R.id.name,item.isSelected()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.black));
        helper.setText(R.id.name, item.getMaterial());
        helper.addOnClickListener(R.id.ll_item);
        // Any value other than 1, including 0, hides the divider.
        if (item.getV_fenge() == 1) {//设置分割线
            helper.setGone(R.id.v_fenge, false);
        } else {
            helper.setGone(R.id.v_fenge, true);
        }
    }
}
