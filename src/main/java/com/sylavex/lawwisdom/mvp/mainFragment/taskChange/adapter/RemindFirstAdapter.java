/*
 * Binds first-level urge records of type RwlzurgefirstUrgeBean.DataBean into rows with sender,
 * time, content and a status label, and collects a typed reply for records not yet answered.
 * remindType chooses how the status code is read. A valid reply goes, with the row's position and
 * record id, to the listener set through setOnClickListener.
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
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.RwlzurgefirstUrgeBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.List;

public class RemindFirstAdapter extends BaseQuickAdapter<RwlzurgefirstUrgeBean.DataBean, BaseViewHolder> {
    /**
     * Listener of this adapter; it must be set before any reply is tapped.
     */
    private RemindFirstAdapter.OnClickListener mListener;
    /**
     * Compared with "1" in convert, so it must be non-null.
     */
    private String remindType;

    public RemindFirstAdapter(int layoutResId, List data, String remindType) {
        super(layoutResId, data);
        this.remindType = remindType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RwlzurgefirstUrgeBean.DataBean item) {
        LinearLayout llReply = helper.getView(R.id.ll_reply);
        LinearLayout llHuifuContent = helper.getView(R.id.ll_huifu_content);
        EditText editText = helper.getView(R.id.et_reply_content);
        editText.setText("");
        TextView tvRemindState = helper.getView(R.id.tv_remind_state);
        tvRemindState.setText("");
        // A null code leaves the status label empty.
        if (item.getCblx() != null) {
            //催办类型(1:待分派,2:已退回,3:待办理,4:已完成,5:已关闭)
            if (remindType.equals("1")) {
                // With remindType "1", codes 1 to 5 mean 待分派, 已退回, 待办理, 已完成 and 已关闭; for example
                // "2" is 已退回.
                switch (item.getCblx()) {
                    case "1":
                        tvRemindState.setText("待分派");
                        break;
                    case "2":
                        tvRemindState.setText("已退回");
                        break;
                    case "3":
                        tvRemindState.setText("待办理");
                        break;
                    case "4":
                        tvRemindState.setText("已完成");
                        break;
                    case "5":
                        tvRemindState.setText("已关闭");
                        break;
                }
                //催办类型(0:待分派,1:待办理,2:已完成,3:已退回,4:已关闭)
            } else {
                // Otherwise codes 0 to 4 mean 待分派, 待办理, 已完成, 已退回 and 已关闭, so "2" here is 已完成.
                // Unknown codes leave the label empty.
                switch (item.getCblx()) {
                    case "0":
                        tvRemindState.setText("待分派");
                        break;
                    case "1":
                        tvRemindState.setText("待办理");
                        break;
                    case "2":
                        tvRemindState.setText("已完成");
                        break;
                    case "3":
                        tvRemindState.setText("已退回");
                        break;
                    case "4":
                        tvRemindState.setText("已关闭");
                        break;
                }
            }
        }

        helper.setText(R.id.tv_remind_name, item.getFqrxm())
                .setText(R.id.tv_remind_time, item.getCbsj())
                .setText(R.id.tv_remind_content, item.getCbnr());
        // Rows already answered show the reply and hide the input box; the rest show the input.
        if (item.getHfnr() != null && !"".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
            llHuifuContent.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.GONE);
        } else {
            llHuifuContent.setVisibility(View.GONE);
            llReply.setVisibility(View.VISIBLE);
        }
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected with a toast and never reaches the
                // listener.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The position comes from the holder at tap time.
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), content);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });
    }

    /**
     * Replaces the listener of this adapter.
     */
    public void setOnClickListener(RemindFirstAdapter.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnClickListener {
        void replyRemind(int position, String id, String content);
    }
}
