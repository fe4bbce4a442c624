/*
 * Binds message detail rows whose bean carries two comment lists plus flags for expansion and
 * multi-select. It picks the expanded or collapsed list, fills the header from that list's first
 * comment, and fills a nested NewLeaveMessageHistoryDetailsAdapter with either all comments or
 * only the latest. The history panel and second resend button swap visibility by comment count;
 * the toggle, resend buttons and select icon report child clicks.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteLeaveMessageBean;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteMessageDetailsNewBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewLeaveMessageDetailsAdapter extends BaseQuickAdapter<ExecuteMessageDetailsNewBean, BaseViewHolder> {
    Context mContent;

    public NewLeaveMessageDetailsAdapter(Context context, int id, List<ExecuteMessageDetailsNewBean> list) {
        super(id, list);
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteMessageDetailsNewBean bean) {
        List<ExecuteLeaveMessageBean.DataBean.CommentsBean> list = new ArrayList<>();
        List<ExecuteLeaveMessageBean.DataBean.CommentsBean> listHistory;
        //多选
        if (bean.isShowSelect()){
            helper.setGone(R.id.iv_select, true);
            if (bean.isSelect()){
                helper.setImageResource(R.id.iv_select,R.drawable.icon_case_selected);
            }else {
                helper.setImageResource(R.id.iv_select,R.drawable.icon_case_no_selected);
            }
        }else {
            helper.setGone(R.id.iv_select, false);
        }
        // Expanded rows read getRecordsHistory and collapsed rows read getRecords; either list
        // must be non-empty, since element 0 feeds the header.
        if (bean.isShow()) {
            listHistory = bean.getRecordsHistory();
        } else {
            listHistory = bean.getRecords();
        }
        helper.setText(R.id.tv_history_list_close, bean.isShow() ? "收起历史记录" : "查看历史记录");
        helper.setText(R.id.tv_time, listHistory.get(0).getTs()).setText(R.id.tv_content, listHistory.get(0).getContent())

                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(listHistory.get(0).getCreator()));
        // An isBack of "0" shows 待回复 (awaiting reply); any other value, null included, shows 已回复.
        helper.setText(R.id.tv_state, "0".equals(listHistory.get(0).getIsBack()) ? "待回复" : "已回复");

        MaxHeightRecyclerView maxReyclerView = helper.getView(R.id.rcv_history);
        maxReyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        // With history the panel shows and tv_message_again2 hides; with a single comment it is
        // the other way round.
        if (listHistory.size() > 1) {
            helper.setGone(R.id.ll_history_leave_message, true);
            helper.setGone(R.id.tv_message_again2, false);
        } else {
            helper.setGone(R.id.ll_history_leave_message, false);
            helper.setGone(R.id.tv_message_again2, true);
        }
        list.clear();
        // Collapsed, only the last comment is kept, and only when there are at least two: three
        // comments give [c2], one gives nothing. Expanded, all are kept, so the header's first
        // comment also appears in the nested list.
        for (int i = 0; i < listHistory.size(); i++) {
            if (!bean.isShow()) {
                if (listHistory.size() > 1 && i == (listHistory.size() - 1)) {
                    list.add(listHistory.get(i));
                }
            } else {
                list.add(listHistory.get(i));
            }
        }
        maxReyclerView.setAdapter(new NewLeaveMessageHistoryDetailsAdapter(mContent, R.layout.item_reply_history, list));
        helper.addOnClickListener(R.id.tv_history_list_close).addOnClickListener(R.id.tv_message_again)
                .addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.tv_message_again2);
    }
}
