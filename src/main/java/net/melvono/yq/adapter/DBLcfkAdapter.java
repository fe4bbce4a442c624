/*
 * Shows DBanContentListBean entries in the same item_db_content_layout, always labelling the time
 * as a deadline.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.DBanContentListBean;

public class DBLcfkAdapter extends BaseQuickAdapter<DBanContentListBean.DataBean, BaseViewHolder> {

    public DBLcfkAdapter(List<DBanContentListBean.DataBean> data) {
        super(R.layout.item_db_content_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DBanContentListBean.DataBean item) {
        holder.setText(R.id.aa_title, item.getOperationCourtName())
                .setText(R.id.aa_time, "截止时间：" + item.getDeadline())
                .setText(R.id.aa_content, item.getOperationExplain());
        // Registers aa_content as a child-click target, so taps on the explanation go to the
        // adapter's child-click listener with this position instead of to the item click listener.
        holder.addOnClickListener(R.id.aa_content);
    }
}
