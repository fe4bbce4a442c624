/*
 * Binds YQListBean rows to item_yq_layout with title, rank, AppUtil-derived status text and
 * background, province, current court and start time. It also shows a status line that depends on
 * the role passed in.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.YQListBean;
import net.melvono.yq.utils.AppUtil;

public class YQAdapter extends BaseQuickAdapter<YQListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Passed with each row's yqStatus to AppUtil.getText2, so the status line is derived from both
     * the row and this role.
     */
    private String role;

    public YQAdapter(List<YQListBean.DataBean.RowsBean> data, String role) {
        super(R.layout.item_yq_layout, data);
        this.role = role;
    }


    @Override
    protected void convert(BaseViewHolder holder, YQListBean.DataBean.RowsBean item) {
        // Province and current court are made invisible, still taking space, when null or empty;
        // their text is set either way.
        holder.setText(R.id.sub_title, item.getTitle())
                .setText(R.id.index, item.getRankNo() + "")
                .setText(R.id.tv_status, AppUtil.getTvStatus(item.getYuqinginfo()))
                .setBackgroundRes(R.id.ll_status, AppUtil.getIvStatus(item.getYuqinginfo()))
                .setVisible(R.id.area, item.getProvince() != null && item.getProvince().length() > 0)
                .setText(R.id.area, item.getProvince())
                .setText(R.id.fy_name, item.getCurrentCourtName())
                .setVisible(R.id.fy_name, item.getCurrentCourtName() != null && item.getCurrentCourtName().length() > 0)
                .setText(R.id.status, AppUtil.getText2(item.getYqStatus(), role))
                .setText(R.id.time, item.getStarttime());

    }
}
