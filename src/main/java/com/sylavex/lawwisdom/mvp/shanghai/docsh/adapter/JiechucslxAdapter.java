/*
 * Renders a selectable list of values. The selected flag sets each row's background and text
 * color, and the v_fenge value decides whether a divider shows below it. Taps on a row are passed
 * to the base adapter's child click handling.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.JiechucslxBean;

import java.util.List;

public class JiechucslxAdapter extends BaseQuickAdapter<JiechucslxBean, BaseViewHolder> {
    public JiechucslxAdapter(int layoutResId, List<JiechucslxBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JiechucslxBean item) {
        // A selected row uses the text_add_doc background with white text, and an unselected one
        // uses white with black text. Setting both on each bind keeps the colors in step with the
        // flag.
        helper.setBackgroundRes(R.id.ll_item, item.isSelected()? R.color.text_add_doc: R.color.white);
        helper.setTextColor(R.id.name,item.isSelected()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.black));
        helper.setText(R.id.name, item.getValue());
        helper.addOnClickListener(R.id.ll_item);
        // Only a v_fenge of exactly 1 shows the divider. Every other value hides it.
        if (item.getV_fenge() == 1) {//设置分割线
            helper.setGone(R.id.v_fenge, false);
        } else {
            helper.setGone(R.id.v_fenge, true);
        }
    }
}
