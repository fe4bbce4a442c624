/*
 * Lays out home menu entries so each cell gets an equal share of the width passed to the
 * constructor, with a message badge capped at 99.
 */
package net.melvono.yq.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.CreateMenuBean;

public class HomeAdapter extends BaseQuickAdapter<CreateMenuBean, BaseViewHolder> {

    private int screenWidth = 0;

    public HomeAdapter(List<CreateMenuBean> data, int width) {
        super(R.layout.home_item_layout, data);
        this.screenWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreateMenuBean item) {
        holder.setText(R.id.text, item.getName())
                .setVisible(R.id.msg_count, item.getMsgCount() > 0)
                .setText(R.id.msg_count, showMsgCount(item.getMsgCount()))
                .setImageResource(R.id.iv, item.getIconRes());

        // Width is screenWidth divided by the item count, using integer division: 1080 over 4
        // items gives 270 each. convert runs only for an existing item, so the count is at least
        // one.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / getData().size(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
    }

    /**
     * Caps the shown number at 99: 42 stays "42", and 150 becomes "99".
     */
    private String showMsgCount(int count) {
        return count >= 99 ? "99" : String.valueOf(count);
    }
}
