/*
 * Binds each property record found by a search to a row showing its type name, property name and
 * owner, with a check image that shows whether it is selected.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeTosearchesubjectmatterBean;

import java.util.List;

/**
 * 搜索到的财产
 */

public class NodeTosearchthesubjectmatterAdapter extends BaseQuickAdapter<NodeTosearchesubjectmatterBean.DataBean,BaseViewHolder> {
    public NodeTosearchthesubjectmatterAdapter(int layoutResId, List<NodeTosearchesubjectmatterBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, NodeTosearchesubjectmatterBean.DataBean item) {
        // The check image depends only on the item's selected flag, so a change in selection shows
        // only when the row is bound again.
        helper
                .setText(R.id.tv_cclx,item.getCaichanleixingname())
                .setText(R.id.tv_ccmc,item.getCaichanmingcheng())
                .setText(R.id.tv_ccsyr,item.getSuoyouren())
                .setImageResource(R.id.image_noselected,item.isSelected()? R.drawable.e_work_bench_selected:R.drawable.e_work_bench_noselected);
    }
}
