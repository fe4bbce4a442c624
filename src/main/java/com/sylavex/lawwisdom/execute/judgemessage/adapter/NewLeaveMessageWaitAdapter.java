/*
 * Shows reply-wait threads, one list of records per row: the header shows the last record in the
 * list, and every earlier record goes to a nested NewLeaveMessageHistoryAdapter list in a
 * height-capped view. The history panel shows only when a thread has more than one record; the
 * history open/close views report child clicks.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewLeaveMessageWaitAdapter extends BaseQuickAdapter<List<LeaveMessageReplyWaitBean.DataBean.RecordsBean>, BaseViewHolder> {
    Context mContent;

    //历史记录
    List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> listHistory = new ArrayList<>();

    public NewLeaveMessageWaitAdapter(Context context, int id, List<List<LeaveMessageReplyWaitBean.DataBean.RecordsBean>> list) {
        super(id, list);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> list) {
        // index points at the last record, or at 0 for a one-record thread; an empty list fails on
        // get(0).
        int index = 0;
        if (list.size() > 1) {
            index = list.size() - 1;
        }
        helper.setText(R.id.tv_time, list.get(index).getTs()).setText(R.id.tv_content, list.get(index).getContent())
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(list.get(0).getCreator() + ""));
        MaxHeightRecyclerView maxReyclerView = helper.getView(R.id.rcv_history);
        maxReyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        if (list.size() > 1) {
            helper.setGone(R.id.ll_history_leave_message, true);
        } else {
            helper.setGone(R.id.ll_history_leave_message, false);
        }
        // subList(0, index) leaves out the header record: with three records, index 2 gives
        // history [r0, r1]; with one record the history is empty.
        listHistory = new ArrayList<>(list.subList(0, index));
        maxReyclerView.setAdapter(new NewLeaveMessageHistoryAdapter(mContent, R.layout.item_reply_history, listHistory));
        helper.addOnClickListener(R.id.tv_history_list).addOnClickListener(R.id.tv_history_list_close);
    }

}
