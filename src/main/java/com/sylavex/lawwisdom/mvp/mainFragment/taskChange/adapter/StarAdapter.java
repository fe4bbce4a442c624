package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Read-only star rating: one yellow star (the row layout) per list entry, so a rating of 3 is a
 * list of three entries.
 */
public class StarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StarAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout is the star itself.
    }
}
