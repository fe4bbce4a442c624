/*
 * Shows the child entries of a CourtExecuteBean in a list, one row per entry, built from the
 * layout id passed to the constructor.
 */
package com.sylavex.lawwisdom.mvp.login;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.CourtExecuteBean;

import java.util.List;

public class SelectCourtAdapter extends BaseQuickAdapter<CourtExecuteBean.DataBean.ChildrenBean, BaseViewHolder> {

    public SelectCourtAdapter(int layoutResId, List<CourtExecuteBean.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourtExecuteBean.DataBean.ChildrenBean item) {
        // Only the entry's name is shown; the row layout must contain tv_court_name.
        helper.setText(R.id.tv_court_name, item.getName());
    }
}
