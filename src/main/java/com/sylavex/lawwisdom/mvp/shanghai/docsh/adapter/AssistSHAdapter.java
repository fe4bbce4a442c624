/*
 * List adapter that shows each WsztBean.DataBean as one row, with the item's value in the
 * tv_measure_text view.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.WsztBean;

import java.util.List;

/**
 * des: 措施 适配器
 */
public class AssistSHAdapter extends BaseQuickAdapter<WsztBean.DataBean, BaseViewHolder> {

    public AssistSHAdapter(int layoutResId, List<WsztBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WsztBean.DataBean item) {
        // Only getValue is shown; the item's other fields are not used here.
        helper.setText(R.id.tv_measure_text, item.getValue());

    }
}
