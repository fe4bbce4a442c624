/*
 * Binds feedback-received case rows with the shared fields from bindCase and registers a child
 * click on iv_more.
 */
package com.sylavex.lawwisdom.execute.cocheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;

import java.util.List;

/**
 * 已反馈的协查案件；iv_more 打开该案件的协查结果
 */
public class CoCheckYiFanKuiAdapter extends BaseQuickAdapter<CocheckCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public CoCheckYiFanKuiAdapter(int layoutResId, List<CocheckCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CocheckCaseListBean.DataBean.RecordsBean item) {
        CoCheckDaiTiJiaoAdapter.bindCase(helper, item);
        // Only the click is registered here; the handler receives the row position through the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_more);
    }
}
