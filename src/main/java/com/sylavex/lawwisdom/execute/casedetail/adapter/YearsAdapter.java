/*
 * Binds a list of strings, one per row, into the tv_year text view of the given layout; it has no
 * click handling of its own.
 */
package com.sylavex.lawwisdom.execute.casedetail.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class YearsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public YearsAdapter( int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
helper.setText(R.id.tv_year,item);
    }
}
