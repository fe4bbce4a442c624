/*
 * Binds a list of strings to list rows, writing each string into the tv_year text view of the row
 * layout the caller supplies.
 */
package com.sylavex.lawwisdom.execute.casesearch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class CaseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CaseTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_year,item);
    }
}
