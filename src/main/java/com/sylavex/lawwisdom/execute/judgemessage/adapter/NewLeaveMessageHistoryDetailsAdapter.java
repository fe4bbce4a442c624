/*
 * Binds single comments inside a thread's nested history list, styled by author kind: the message
 * author's comments get the text_dsr_time color and a 留言人： label, and replies get the
 * item_reply_message color and a 回复人： label.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteLeaveMessageBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class NewLeaveMessageHistoryDetailsAdapter extends BaseQuickAdapter<ExecuteLeaveMessageBean.DataBean.CommentsBean, BaseViewHolder> {
    Context mContent;

    public NewLeaveMessageHistoryDetailsAdapter(Context context, int id, List<ExecuteLeaveMessageBean.DataBean.CommentsBean> list) {
        super(id, list);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteLeaveMessageBean.DataBean.CommentsBean bean) {
        helper.getAdapterPosition();

        helper.setText(R.id.tv_time, bean.getTs()).setText(R.id.tv_content, bean.getContent());
        //留言人0  回复：1
        if ("0".equals(bean.getType())) {
            // Each branch sets all three colors, because a recycled row view would otherwise keep
            // the previous comment's colors.
            helper.setTextColor(R.id.tv_time,mContent.getResources().getColor(R.color.text_dsr_time));
            helper.setTextColor(R.id.tv_content,mContent.getResources().getColor(R.color.text_dsr_time));
            helper.setTextColor(R.id.tv_name,mContent.getResources().getColor(R.color.text_dsr_time));
            helper.setText(R.id.tv_name, "留言人：" + TextMessageUtils.textIsNotNull(bean.getCreator() + ""));
        } else {
            helper.setText(R.id.tv_name, "回复人：" + TextMessageUtils.textIsNotNull(bean.getCreator() + ""));
            helper.setTextColor(R.id.tv_time,mContent.getResources().getColor(R.color.item_reply_message));
            helper.setTextColor(R.id.tv_content,mContent.getResources().getColor(R.color.item_reply_message));
            helper.setTextColor(R.id.tv_name,mContent.getResources().getColor(R.color.item_reply_message));
        }
    }
}
