/*
 * BaseQuickAdapter inflates the constructor's layout per row and calls convert for each SelectBean
 * it shows.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of kinds to tick: the text and a tick following isSelect.
 */
public class SelectAssitTypeAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public SelectAssitTypeAdapter(int layoutResId, List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        // Both views are set on every bind since holders are reused; a changed isSelect shows only
        // after notifying the adapter.
        helper.setText(R.id.tv_type, item.type)
                .setImageResource(R.id.iv_select, item.isSelect ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
    }
}
