/*
 * Binds each FzzxrBean.DataBean entry to a list row that shows its name and a selected or
 * unselected check image, chosen by the entry's selected flag.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FzzxrBean;

import java.util.List;

public class FzzxrAdapter extends BaseQuickAdapter<FzzxrBean.DataBean,BaseViewHolder>{
    public FzzxrAdapter(int layoutResId, List<FzzxrBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FzzxrBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The flag is read only at bind time, so a changed selection appears once this row is
        // bound again.
        helper.setImageResource(R.id.iv_selected,item.isSelected() ? R.drawable.e_work_bench_selected:R.drawable.e_work_bench_noselected);
    }
}
