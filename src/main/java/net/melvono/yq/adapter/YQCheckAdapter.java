/*
 * Lists CheckDetailBean entries in item_yq_checked, each showing its operation summary and
 * operation time as given, with no formatting or click handling.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.CheckDetailBean;

public class YQCheckAdapter extends BaseQuickAdapter<CheckDetailBean.DataBean, BaseViewHolder> {

    public YQCheckAdapter(List<CheckDetailBean.DataBean> data) {
        super(R.layout.item_yq_checked, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CheckDetailBean.DataBean item) {
        holder.setText(R.id.operationSummarize,item.getOperationSummarize())
                .setText(R.id.operationTime,item.getOperationTime());
    }
}
