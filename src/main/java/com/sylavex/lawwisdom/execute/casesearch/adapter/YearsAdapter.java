/*
 * Shows each string of the given list, such as a year, in the tv_year text view of every row built
 * from the caller's layout.
 */
package com.sylavex.lawwisdom.execute.casesearch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class YearsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public YearsAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_year,item);
    }
}
