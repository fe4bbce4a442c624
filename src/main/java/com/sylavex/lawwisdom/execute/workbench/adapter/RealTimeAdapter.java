/*
 * Shows each real-time data entry as one line, "chinese: value"; for example, getChinese() "A" and
 * getValue() "5" give "A: 5".
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.RealTimeDataBean;

import java.util.List;

public class RealTimeAdapter extends BaseQuickAdapter<RealTimeDataBean.DataBean, BaseViewHolder> {
    public RealTimeAdapter(int layoutResId, List<RealTimeDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeDataBean.DataBean item) {
        // A null from either getter is printed as the text "null", because of string
        // concatenation.
        helper.setText(R.id.tv_name,item.getChinese()+": "+item.getValue());
    }
}
