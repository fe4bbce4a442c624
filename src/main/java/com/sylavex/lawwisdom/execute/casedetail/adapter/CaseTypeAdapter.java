/*
 * Shows a list of plain strings, one per row, writing each into the tv_year text view of the
 * layout passed to the constructor.
 */
package com.sylavex.lawwisdom.execute.casedetail.adapter;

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
