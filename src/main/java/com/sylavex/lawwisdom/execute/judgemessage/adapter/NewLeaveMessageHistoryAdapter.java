/*
 * Binds a flat list of reply-wait records as history lines, each showing time, content and "留言人："
 * plus the creator, with all three texts drawn in the text_dsr_time color;
 * NewLeaveMessageWaitAdapter uses it for its nested history list.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class NewLeaveMessageHistoryAdapter extends BaseQuickAdapter<LeaveMessageReplyWaitBean.DataBean.RecordsBean, BaseViewHolder> {
    Context mContent;

    public NewLeaveMessageHistoryAdapter(Context context, int id, List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> list) {
        super(id, list);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageReplyWaitBean.DataBean.RecordsBean bean) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_time, bean.getTs()).setText(R.id.tv_content, bean.getContent());
        helper.setTextColor(R.id.tv_time,mContent.getResources().getColor(R.color.text_dsr_time));
        helper.setTextColor(R.id.tv_content,mContent.getResources().getColor(R.color.text_dsr_time));
        helper.setTextColor(R.id.tv_name,mContent.getResources().getColor(R.color.text_dsr_time));

        // Appending "" means a null creator reaches textIsNotNull as the text "null".
        helper.setText(R.id.tv_name, "留言人：" + TextMessageUtils.textIsNotNull(bean.getCreator() + ""));
    }
}
