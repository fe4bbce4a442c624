/*
 * Binds each party row from the data list, setting the name and picking the ticked or unticked
 * icon from the item's isSelected flag. The adapter only reads the flag, so a change shows after
 * the row is bound again.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.GetSqrListData;

import java.util.List;

/**
 * Parties of a case to pick for an interview: name and a tick that follows isSelected.
 */
public class InterViewPersonRecycleAdapter extends BaseQuickAdapter<GetSqrListData.DataBean, BaseViewHolder> {

    public InterViewPersonRecycleAdapter(int layoutResId, List<GetSqrListData.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSqrListData.DataBean item) {
        // Both values are set on every bind, so a recycled row never keeps another party's tick.
        helper.setText(R.id.tv_name, item.getMingcheng())
                .setImageResource(R.id.iv_check, item.isSelected() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
    }
}
