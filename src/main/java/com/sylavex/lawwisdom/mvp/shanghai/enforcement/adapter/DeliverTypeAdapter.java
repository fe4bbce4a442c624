/*
 * Shows each string of its list as one row of the given layout.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class DeliverTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DeliverTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_deliver_type_text,item);
    }
}
