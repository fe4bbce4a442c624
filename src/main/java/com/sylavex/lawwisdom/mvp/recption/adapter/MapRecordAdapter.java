/*
 * Binds each forensic record to one list row by copying its creation time, creator name and
 * measure name into three text views. It holds no state of its own beyond the list kept by
 * BaseQuickAdapter.
 */
package com.sylavex.lawwisdom.mvp.recption.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.recption.bean.MapRecordBean;

import java.util.List;

public class MapRecordAdapter extends BaseQuickAdapter<MapRecordBean.DataBean.ForensicRecordListBean, BaseViewHolder> {


    public MapRecordAdapter(int layoutResId, List<MapRecordBean.DataBean.ForensicRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRecordBean.DataBean.ForensicRecordListBean item) {

        helper.setText(R.id.tv_time_map, item.getCreateTime())
                .setText(R.id.tv_name_map, item.getCreatorName())
                .setText(R.id.tv_measure_map, item.getMeasureName());

    }
}
