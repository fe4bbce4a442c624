/*
 * Lists the urge records for a task, each with its status label, sender, time, urge text and reply
 * text. Each row also has a reply box whose send button hands the typed text to a registered
 * listener. The owning screen implements OnClickListener and must register it through
 * setOnClickListener before any reply is tapped, since the click calls it directly.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.List;

public class TaskDetailsRemindAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.CbjlBean, BaseViewHolder> {

    public interface OnClickListener {
        public void replyRemind(int position, String id, String content);
    }

    /**
     * Held per instance, so each adapter serves only the listener set on it.
     */
    private OnClickListener mListener;

    public TaskDetailsRemindAdapter(int layoutResId, List<TaskDetailsBean.DataBean.CbjlBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaskDetailsBean.DataBean.CbjlBean item) {
        final LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        final LinearLayout ll_huifu_content = helper.getView(R.id.ll_huifu_content);
        final EditText et_reply_content = helper.getView(R.id.et_reply_content);
        et_reply_content.setText("");
        TextView tv_remind_state = helper.getView(R.id.tv_remind_state);
        tv_remind_state.setText("");
        // cblx values "1" to "5" map to pending assignment, returned, pending handling, completed
        // and closed; null or any other value leaves the label empty.
        if (item.getCblx() != null) {
            switch (item.getCblx() + "") {
                case "1":
                    tv_remind_state.setText("待分派");
                    break;
                case "2":
                    tv_remind_state.setText("已退回");
                    break;
                case "3":
                    tv_remind_state.setText("待办理");
                    break;
                case "4":
                    tv_remind_state.setText("已完成");
                    break;
                case "5":
                    tv_remind_state.setText("已关闭");
                    break;
            }
        }

        // A null cbnr shows "无", but an empty one is shown as is, unlike hfnr below, which treats
        // null and empty alike.
        helper.setText(R.id.tv_remind_name, item.getFqrxm())
                .setText(R.id.tv_remind_time, item.getCbsjToChar())
                .setText(R.id.tv_remind_content, item.getCbnr() != null ? item.getCbnr() : "无");

        if (item.getHfnr() != null && !"".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
        } else {
            helper.setText(R.id.tv_huifu_content, "无");
        }

        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and brings up the prompt toast instead of a
                // callback; the position comes from getAdapterPosition at click time, not at bind
                // time.
                String content = et_reply_content.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), content);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

}
