/*
 * Lists case number kinds as plain strings and writes each one into the tv_year view of the row
 * layout that the caller supplies.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 案件类型 (case number kinds to filter by)
 **/
public class CaseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CaseTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.tv_year,s);
    }
}
