/*
 * Binds in-progress case rows using only the shared fields from CoCheckDaiTiJiaoAdapter.bindCase.
 * The row layout needs the four text views that method fills, and no click targets are registered.
 */
package com.sylavex.lawwisdom.execute.cocheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;

import java.util.List;

/**
 * 处理中的协查案件
 */
public class CoCheckChuliZhongAdapter extends BaseQuickAdapter<CocheckCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public CoCheckChuliZhongAdapter(int layoutResId, List<CocheckCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CocheckCaseListBean.DataBean.RecordsBean item) {
        CoCheckDaiTiJiaoAdapter.bindCase(helper, item);
    }
}
