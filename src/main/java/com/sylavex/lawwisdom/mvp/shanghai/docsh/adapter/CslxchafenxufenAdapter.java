/*
 * List adapter for selectable option rows. A selected item gets a text_add_doc background with
 * white text, and an unselected one gets a white background with black text. Taps on the row are
 * reported as item-child clicks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CslxAdapterchafenxufenBean;

import java.util.List;

public class CslxchafenxufenAdapter extends BaseQuickAdapter<CslxAdapterchafenxufenBean, BaseViewHolder> {
    public CslxchafenxufenAdapter(int layoutResId, List<CslxAdapterchafenxufenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CslxAdapterchafenxufenBean item) {
        helper.setBackgroundRes(R.id.ll_item, item.isSelected() ? R.color.text_add_doc : R.color.white);
        Resources resources = mContext.getResources();
        helper.setTextColor(R.id.name, item.isSelected() ? resources.getColor(R.color.white) : resources.getColor(R.color.black));
        helper.setText(R.id.name, item.getValue());
        helper.addOnClickListener(R.id.ll_item);
        // When v_fenge equals 1 the divider is hidden; any other value, including 0, shows it.
        if (item.getV_fenge() == 1) {
            helper.setGone(R.id.v_fenge, false);
        } else {
            helper.setGone(R.id.v_fenge, true);
        }
    }
}
