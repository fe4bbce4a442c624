/*
 * Binds dynamic summary rows: the title and content always come from the item, while the icon and
 * the bracketed count depend on the item's numeric type. Types 1, 4, 5 and 6 each set their own
 * icon, and any other type sets neither the icon nor the count.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.DynamicBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.DataBean, BaseViewHolder> {
    public DynamicAdapter(int layoutResId, List<DynamicBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DataBean item) {
        helper.setText(R.id.tv_dynamic_title, TextMessageUtils.textIsNotNull(item.getTitle()))
                .setText(R.id.tv_content, TextMessageUtils.textIsNotNull(item.getContent()));

        // Example: type 1 with num 3 shows the leave-message icon and （3条未回复）, meaning three
        // unanswered; type 5 uses the same icon with a plain （3条）.
        switch (item.getType()) {
            case 6:
                helper.setImageResource(R.id.iv_dynamci_icon, R.drawable.index_pic05)
                        .setText(R.id.tv_dynamic_number, "（" + item.getNum() + "条）");
                break;
            case 1:
                helper.setImageResource(R.id.iv_dynamci_icon, R.drawable.e_icon_leave_message)
                        .setText(R.id.tv_dynamic_number, "（" + item.getNum() + "条未回复）");
                break;
            case 5:
                helper.setImageResource(R.id.iv_dynamci_icon, R.drawable.e_icon_leave_message)
                        .setText(R.id.tv_dynamic_number, "（" + item.getNum() + "条）");
                break;
            case 4:
                helper.setImageResource(R.id.iv_dynamci_icon, R.drawable.weituo);
                // Type 4 shows a count only when it is above one, so a num of 1 or 0 leaves the
                // count text blank.
                if (item.getNum() > 1) {
                    helper.setText(R.id.tv_dynamic_number, "（" + item.getNum() + "条未读消息）");
                } else {
                    helper.setText(R.id.tv_dynamic_number, "");
                }

                break;

            default:
                break;
        }
    }
}
