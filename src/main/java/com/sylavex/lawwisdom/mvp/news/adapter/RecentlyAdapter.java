/*
 * Turns each string of the data list into one row of the layout passed in; BaseQuickAdapter
 * inflates the rows and calls convert once per row.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Recent search words, one chip per word (court search, address switch).
 */
public class RecentlyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecentlyAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout must hold a TextView with id tv_name; the word is shown as it is.
        helper.setText(R.id.tv_name, item);
    }
}
