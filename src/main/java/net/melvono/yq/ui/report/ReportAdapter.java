/*
 * Binds each row of the item_special_report layout to one report's name and creation time, taken
 * from the list passed to the constructor.
 */
package net.melvono.yq.ui.report;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.ReportBean;

class ReportAdapter extends BaseQuickAdapter<ReportBean.DataBean, BaseViewHolder> {

    public ReportAdapter(List<ReportBean.DataBean> data) {
        super(R.layout.item_special_report, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportBean.DataBean dataBean) {
        helper.setText(R.id.tv_name, dataBean.getReportName())
                .setText(R.id.tv_publishTime, dataBean.getCreatetime());
    }
}
