/*
 * Binds evidence function tiles, taking each tile's title text and icon drawable resource straight
 * from the bean with no further logic. The icon value must be a valid drawable resource id,
 * because it is passed to setImageResource.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;

import java.util.List;

public class EvidenceAdapter extends BaseQuickAdapter<FunctionIconNameBean, BaseViewHolder> {

    public EvidenceAdapter(int layoutResId, List<FunctionIconNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionIconNameBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.iv_evidence, item.getIcon());
    }
}
