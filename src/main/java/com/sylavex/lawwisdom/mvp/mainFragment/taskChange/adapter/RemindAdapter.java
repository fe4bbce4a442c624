/*
 * Binds urge records into rows showing sender, time, content and a status label, and lets the user
 * answer unanswered ones. The status code is read with one of two numbering schemes chosen by
 * remindType. A reply tapped in a row goes, with its position and record id, to the listener set
 * through setOnClickListener.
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
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.List;

public class RemindAdapter extends BaseQuickAdapter<RemindBean.DataBean, BaseViewHolder> {
    /**
     * Held per adapter instance; it must be set before a reply is tapped.
     */
    private OnClickListener mListener;
    /**
     * "1" selects the 1-based status codes and any other value the 0-based ones; it must not be
     * null because convert calls equals on it.
     */
    private String remindType;

    public RemindAdapter(int layoutResId, List data, String remindType) {
        super(layoutResId, data);
        this.remindType = remindType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindBean.DataBean item) {
        LinearLayout llReply = helper.getView(R.id.ll_reply);
        LinearLayout llHuifuContent = helper.getView(R.id.ll_huifu_content);
        EditText editText = helper.getView(R.id.et_reply_content);
        TextView tvRemindState = helper.getView(R.id.tv_remind_state);
        tvRemindState.setText("");
        if (item.getCblx() != null) {
            //催办类型(1:待分派,2:已退回,3:待办理,4:已完成,5:已关闭)
            if (remindType.equals("1")) {
                // The same code means different states per scheme: "3" reads 待办理 when remindType
                // is "1" but 已退回 otherwise. A code with no case leaves the label empty.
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
        // A non-empty reply shows the reply text and hides the input; null or empty shows the
        // input instead.
        if (item.getHfnr() != null && !"".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
            llHuifuContent.setVisibility(View.VISIBLE);
            llReply.setVisibility(View.GONE);
        } else {
            editText.setText("");
            llHuifuContent.setVisibility(View.GONE);
            llReply.setVisibility(View.VISIBLE);
        }
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so whitespace-only input counts as empty and gets the prompt toast.
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The position is read from the holder at tap time rather than captured at
                    // bind time.
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), content);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });
    }

    /**
     * Sets the listener for this adapter instance.
     */
    public void setOnClickListener(OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for a submitted reply, carrying the adapter position, the record's id and the
     * trimmed text.
     */
    public interface OnClickListener {
        void replyRemind(int position, String id, String content);
    }
}
