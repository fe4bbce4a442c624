/*
 * Binds forensic measure rows with the measure name, a usage count and the creation time; a
 * measure with 3 times shows as (3)次.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ForensicBean;

import java.util.List;

public class ForensicAdapter extends BaseQuickAdapter<ForensicBean.DataBean.ForensicListBean, BaseViewHolder> {

    public ForensicAdapter(int layoutResId, List<ForensicBean.DataBean.ForensicListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForensicBean.DataBean.ForensicListBean item) {
        helper.setText(R.id.tv_measure_name, item.getMeasureName())
                .setText(R.id.tv_nmuber, "(" + item.getMeasureTimes() + ")次")
                .setText(R.id.tv_time, item.getCreateTime());
    }
}
