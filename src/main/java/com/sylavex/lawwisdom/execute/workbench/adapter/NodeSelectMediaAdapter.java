/*
 * Fills a grid of media options, binding each FunctionIconNameBean's title text and icon resource
 * into one tile.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;

import java.util.List;

/**
 * 选择项的九宫格
 */

public class NodeSelectMediaAdapter extends BaseQuickAdapter<FunctionIconNameBean,BaseViewHolder> {
    public NodeSelectMediaAdapter(int layoutResId, List<FunctionIconNameBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FunctionIconNameBean item) {
        // The icon is a drawable resource id, so it must point to a valid resource for
        // setImageResource.
        helper.setText(R.id.title,item.getTitle())
                .setImageResource(R.id.iv_icon,item.getIcon());
    }
}
