/*
 * Fills item_db_content_layout for each LcfkListBean row with the operating court, a time line and
 * the operation explanation.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.LcfkListBean;

public class DBContentAdapter extends BaseQuickAdapter<LcfkListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Fixed per adapter: true labels the time line with the deadline (截止时间), false with the
     * operation time (反馈时间).
     */
    private boolean isDuban;

    public DBContentAdapter(List<LcfkListBean.DataBean.RowsBean> data, boolean isDuban) {
        super(R.layout.item_db_content_layout, data);
        this.isDuban = isDuban;
    }

    @Override
    protected void convert(BaseViewHolder holder, LcfkListBean.DataBean.RowsBean item) {
        holder.setText(R.id.aa_title, item.getOperationCourtName())
                .setText(R.id.aa_time, isDuban ? ("截止时间：" + item.getDeadline()) : ("反馈时间：" + item.getOperationTime()))
                .setText(R.id.aa_content, item.getOperationExplain());
    }
}
