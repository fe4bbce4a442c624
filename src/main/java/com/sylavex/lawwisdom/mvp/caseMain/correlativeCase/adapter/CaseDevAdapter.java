/*
 * Binds each CaseDev step of a case to a row by setting its time, title and content text.
 * BaseQuickAdapter inflates the layout id the caller passes and handles recycling.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.bean.CaseDevBean;

import java.util.List;

/**
 * Steps of a case (案件进展) as a time line.
 */
public class CaseDevAdapter extends BaseQuickAdapter<CaseDevBean.CaseDev, BaseViewHolder> {

    public CaseDevAdapter(int layoutResId, List<CaseDevBean.CaseDev> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseDevBean.CaseDev item) {
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
    }
}
