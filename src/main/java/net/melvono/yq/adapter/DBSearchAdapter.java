/*
 * Binds search results from DubanListBean to db_item_yq_layout like DBAdapter. It also hides empty
 * fields and always removes the history line, and its badges mark key and supervised items.
 */
package net.melvono.yq.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.utils.AppUtil;

public class DBSearchAdapter extends BaseQuickAdapter<DubanListBean.DataBean.RowsBean, BaseViewHolder> {

    public DBSearchAdapter(List<DubanListBean.DataBean.RowsBean> data) {
        super(R.layout.db_item_yq_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DubanListBean.DataBean.RowsBean item) {
        // Both branches are needed because holders are recycled; without the else, a reused row
        // would keep an earlier item's badge. INVISIBLE keeps the badge's space so the row layout
        // does not shift.
        if("1".equals(item.getPointStatus())){//是否重点
            holder.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_attention).setVisibility(View.INVISIBLE);
        }
        // Province and court are hidden when null or empty, and the du badge shows only for a
        // non-empty superviseId. fy_name2 is GONE for every row, although its text is still set
        // with the same 01/02/other label rule as DBAdapter.
        holder.setText(R.id.sub_title, item.getTitle())
                .setText(R.id.index, item.getRankNo() + "")
                .setText(R.id.tv_status, AppUtil.getTvStatus(item.getYuqinginfo()))
                .setBackgroundRes(R.id.ll_status, AppUtil.getIvStatus(item.getYuqinginfo()))
                .setText(R.id.area, item.getProvince())
                .setVisible(R.id.area, item.getProvince() != null && item.getProvince().length() > 0)
                .setVisible(R.id.fy_name, item.getCourt() != null && item.getCourt().length() > 0)
                .setText(R.id.fy_name, item.getCourt())
                .setGone(R.id.fy_name2, false)
                .setVisible(R.id.du, item.getSuperviseId() != null && !"".equals(item.getSuperviseId()))
                .setText(R.id.fy_name2, item.getHistoryCourtName() +
                        ("01".equals(item.getHistoryOperateType()) ? "反馈" : ("02".equals(item.getHistoryOperateType()) ? "督办" : "退回")))
                .setText(R.id.time, item.getStarttime());
    }
}
