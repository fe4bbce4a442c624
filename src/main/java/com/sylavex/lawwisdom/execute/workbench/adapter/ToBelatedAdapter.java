/*
 * Fills one row per RecordsBean in the list with its anhao text. The layout passed to the
 * constructor must hold a tv_anhao view, and the list passed in becomes the adapter's data.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 待关联文件下已选的案件（案号）
 */
public class ToBelatedAdapter extends BaseQuickAdapter<ExecuteCaseListBean.DataBean.RecordsBean, BaseViewHolder> {

    public ToBelatedAdapter(int layoutResId, List<ExecuteCaseListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteCaseListBean.DataBean.RecordsBean item) {
        // The raw anhao goes through TextMessageUtils.textIsNotNull rather than straight into
        // setText, so handling of a missing value is left to that helper.
        helper.setText(R.id.tv_anhao, TextMessageUtils.textIsNotNull(item.getAnhao()));
    }
}
