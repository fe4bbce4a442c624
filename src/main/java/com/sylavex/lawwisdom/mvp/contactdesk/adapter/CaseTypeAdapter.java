package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Shows each string unchanged in R.id.tv_year, like the case-type adapters of the case search.
 */
public class CaseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CaseTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_year, item);
    }
}
