/*
 * Binds each mailbox record to one list row for the quick-adapter library. It is built with a row
 * layout and a record list, and convert fills each row from its record.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean.CaseReportListBean;

import java.util.List;

public class NewLeaderMailBoxAdapter extends BaseQuickAdapter<CaseReportListBean.DataBean.RecordsBean,BaseViewHolder> {
    public NewLeaderMailBoxAdapter(int layoutResId, List<CaseReportListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseReportListBean.DataBean.RecordsBean item) {
        // Shows the record's anhao value and its creation time as the server returned them, with
        // no formatting.
        helper.setText(R.id.tv_anhao,item.getAnhao())
                .setText(R.id.tv_time,item.getCreateTime());
    }
}
