/*
 * Binds each FineBean.DataBean to a row: its value goes into tv_value, and image_noselected shows
 * the selected or unselected drawable according to isSelected, so changing that flag and
 * refreshing the row switches the icon.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FineBean;

import java.util.List;

public class AfinecauseAdapter extends BaseQuickAdapter<FineBean.DataBean, BaseViewHolder> {
    public AfinecauseAdapter(int resId, List<FineBean.DataBean> list) {
        super(resId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FineBean.DataBean mData) {
        helper.setText(R.id.tv_value, mData.getValue())
                .setImageResource(R.id.image_noselected, mData.isSelected() ? R.drawable.e_work_bench_selected : R.drawable.e_work_bench_noselected);
    }
}
