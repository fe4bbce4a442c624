package com.sylavex.lawwisdom.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.StaffBean;

import java.util.List;

/**
 * Rows of the staff service screens: icon, title, phone and service time; tv_staff_service is
 * the tappable part that dials.
 */
public class StaffServiceAdapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {

    public StaffServiceAdapter(int layoutResId, List<StaffBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean item) {
        helper.setText(R.id.tv_staff_title, item.getTitel())
                .setText(R.id.tv_staff_tel, item.getTel())
                .setText(R.id.tv_staff_time, item.getServerTime())
                .setImageResource(R.id.iv_staff_icon, item.getInconId())
                .addOnClickListener(R.id.tv_staff_service);
    }
}
