/*
 * Binds a list of IncidentType entries to rows of the given layout, putting each entry's label
 * into R.id.tv_text; the layout passed in must contain that view.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.IncidentType;

import java.util.List;

/**
 * Stock phrases a judge can put into a reply, one per row.
 */
public class CommonTextAdapter extends BaseQuickAdapter<IncidentType, BaseViewHolder> {

    public CommonTextAdapter(int layoutResId, List<IncidentType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncidentType item) {
        helper.setText(R.id.tv_text, item.label);
    }
}
