/*
 * Renders menu entries from CreateMenuBean into duban_item_layout with name, subtitle, icon and a
 * message counter.
 */
package net.melvono.yq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.CreateMenuBean;

public class DubanAdapter extends BaseQuickAdapter<CreateMenuBean, BaseViewHolder> {

    public DubanAdapter(List<CreateMenuBean> data) {
        super(R.layout.duban_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateMenuBean item) {
        // The counter n always gets its text from msgCount but is shown only when the count is
        // above zero; at zero it stays invisible.
        holder.setText(R.id.t, item.getName())
                .setVisible(R.id.n, item.getMsgCount() > 0)
                .setText(R.id.n, String.valueOf(item.getMsgCount()))
                .setText(R.id.s,item.getSubTitle())
                .setImageResource(R.id.iv, item.getIconRes());
    }
}
