/*
 * Binds one row of the DubanListBean list to db_item_yq_layout: title, rank, status text and
 * background from AppUtil, province, court, start time, and a history line whose visibility is
 * fixed per adapter by isShow.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.utils.AppUtil;

public class DBAdapter extends BaseQuickAdapter<DubanListBean.DataBean.RowsBean, BaseViewHolder> {


    /**
     * Chosen once in the constructor. True shows the fy_name2 history line; false marks it GONE so
     * it takes no space.
     */
    private boolean isShow;

    public DBAdapter(List<DubanListBean.DataBean.RowsBean> data, boolean isShow) {
        super(R.layout.db_item_yq_layout, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder holder, DubanListBean.DataBean.RowsBean item) {

        // The history line is the court name plus a label picked from the operate type: "01" gives
        // 反馈, "02" gives 督办, and any other value, null included, gives 退回. For example, court X
        // with "02" shows X督办.
        holder.setText(R.id.sub_title, item.getTitle())
                .setText(R.id.index, item.getRankNo() + "")
                .setText(R.id.tv_status, AppUtil.getTvStatus(item.getYuqinginfo()))
                .setBackgroundRes(R.id.ll_status, AppUtil.getIvStatus(item.getYuqinginfo()))
                .setText(R.id.area, item.getProvince())
                .setText(R.id.fy_name, item.getCourt())
                .setGone(R.id.fy_name2, isShow)
                .setText(R.id.fy_name2, item.getHistoryCourtName() +
                        ("01".equals(item.getHistoryOperateType()) ? "反馈" : ("02".equals(item.getHistoryOperateType()) ? "督办" : "退回")))
                .setText(R.id.time, item.getStarttime());
    }
}
