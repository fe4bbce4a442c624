/*
 * Binds the child rows shown inside an expanded TongjiTwoAdapter row. It fills the same four
 * columns (serial number, court, percent, count) from each WBean, with no highlight logic.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.TongjiTwoBean;

public class TongjiTwoTwoAdapter extends BaseQuickAdapter<TongjiTwoBean.DataBean.WBean, BaseViewHolder> {

    public TongjiTwoTwoAdapter(List<TongjiTwoBean.DataBean.WBean> data) {
        super(R.layout.tj_two_item_two_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TongjiTwoBean.DataBean.WBean item) {
        holder.setText(R.id.xh, item.getXh())
                .setText(R.id.court, item.getCourt())
                .setText(R.id.percent, item.getPercent())
                .setText(R.id.num, item.getNum());
    }
}
