package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanAll;

import java.util.List;

/**
 * All cases of one party, page by page; the arrow goes back to the grouped list.
 */
public class CorrelativeCaseAdapterAll extends BaseQuickAdapter<CorrelativeCaseBeanAll.DataBean.RecordsBean, BaseViewHolder> {
    private String numCount = "";

    public CorrelativeCaseAdapterAll(int layoutResId, List<CorrelativeCaseBeanAll.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /** Number of cases of the party, shown on every row. */
    public void setNumCount(String numCount) {
        this.numCount = numCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrelativeCaseBeanAll.DataBean.RecordsBean item) {
        String name = item.getDangshiren() == null ? "" : item.getDangshiren().getMingcheng();
        helper.setText(R.id.tv_name, name + "（共" + numCount + "件）")
                .setText(R.id.tv_type, item.getAnhao() + " " + (item.getCourtName() == null ? "" : item.getCourtName()))
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.drop);
    }
}
