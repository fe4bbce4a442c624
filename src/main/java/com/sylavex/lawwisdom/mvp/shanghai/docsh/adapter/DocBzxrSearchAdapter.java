/*
 * List adapter for respondent search results that writes each RespondentBean.DataBean's
 * getMingcheng into the row's tv_executor text view.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.RespondentBean;

import java.util.List;

/**
 * 被执行人搜索的适配器
 */
public class DocBzxrSearchAdapter extends BaseQuickAdapter<RespondentBean.DataBean, BaseViewHolder> {

    public DocBzxrSearchAdapter(int layoutResId, List<RespondentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespondentBean.DataBean item) {

        // Only the name is bound, so rows carry no selection or state display.
        helper.setText(R.id.tv_executor, item.getMingcheng());
    }
}
