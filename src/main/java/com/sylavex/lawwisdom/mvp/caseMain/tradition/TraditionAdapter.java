package com.sylavex.lawwisdom.mvp.caseMain.tradition;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * One row per survey item (不动产登记, 车辆登记, ...): its title above a radio group.
 */
public class TraditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TraditionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
