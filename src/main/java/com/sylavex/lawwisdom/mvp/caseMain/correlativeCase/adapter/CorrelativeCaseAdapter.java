package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanNew;

import java.util.List;

/**
 * Parties of a case whose other cases are grouped under them (关联案件). "详情" opens the party's
 * case, the arrow opens the list of all its cases.
 */
public class CorrelativeCaseAdapter extends BaseQuickAdapter<CorrelativeCaseBeanNew.DataBean, BaseViewHolder> {

    public CorrelativeCaseAdapter(int layoutResId, List<CorrelativeCaseBeanNew.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrelativeCaseBeanNew.DataBean item) {
        helper.setText(R.id.tv_name, item.getMingcheng())
                .setText(R.id.tv_type, item.getFalvdiwei())
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.drop);
    }
}
