/*
 * Shows comment threads, one thread per row: the header shows the first comment and the remaining
 * comments go to a nested, height-capped list driven by NewLeaveMessageHistoryDetailsAdapter. The
 * history panel appears only for threads with more than one comment, and the resend and history
 * open/close views report taps as child clicks to the owning screen.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteLeaveMessageBean;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewLeaveMessageAlreadyAdapter extends BaseQuickAdapter<List<ExecuteLeaveMessageBean.DataBean.CommentsBean>, BaseViewHolder> {
    Context mContent;
    List<String> list = new ArrayList<>();
    //历史记录
    List<ExecuteLeaveMessageBean.DataBean.CommentsBean> listHistory = new ArrayList<>();

    public NewLeaveMessageAlreadyAdapter(Context context, int id, List<List<ExecuteLeaveMessageBean.DataBean.CommentsBean>> list) {
        super(id, list);
        this.mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ExecuteLeaveMessageBean.DataBean.CommentsBean> list) {
        // Reads element 0, so each thread passed in must hold at least one comment.
        helper.setText(R.id.tv_time, list.get(0).getTs()).setText(R.id.tv_content, list.get(0).getContent()).addOnClickListener(R.id.tv_message_again)
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(list.get(0).getCreator()));
        MaxHeightRecyclerView maxReyclerView = helper.getView(R.id.rcv_history);
        maxReyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        // In this library setGone(id, true) shows the view and false removes it from layout; a
        // one-comment thread has nothing to expand.
        if (list.size() > 1) {
            helper.setGone(R.id.ll_history_leave_message, true);
        } else {
            helper.setGone(R.id.ll_history_leave_message, false);
        }
        // Each row's nested list gets its own copy of the comments after the first, which the row
        // itself shows.
        listHistory = new ArrayList<>(list.subList(1, list.size()));
        PLog.d("历史数据：：：：" + listHistory.size());
        // Setting a fresh adapter on each bind replaces whatever thread a recycled row view showed
        // before.
        maxReyclerView.setAdapter(new NewLeaveMessageHistoryDetailsAdapter(mContent, R.layout.item_reply_history, listHistory));
        helper.addOnClickListener(R.id.tv_history_list).addOnClickListener(R.id.tv_history_list_close);
    }
}
