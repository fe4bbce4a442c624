/*
 * Renders the reminder entries of an entrust detail and lets the user reply to each one. convert
 * maps cblx to a status label and fills the sender, time, content and any earlier reply. It also
 * attaches a handler to the reply button that reads the row's EditText at the moment of the tap. A
 * non-blank reply goes to the OnClickListener registered through setOnClickListener, together with
 * the row position and the item id. A blank reply only shows a toast. The listener has to be set
 * before a reply can be sent.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.List;

public class CommisonDetailsRemindAdapter extends BaseQuickAdapter<EntrustDetailsBean.DataBean.ExrwlzCbListBean, BaseViewHolder> {
    /**
     * Each adapter instance keeps its own listener, set through setOnClickListener.
     */
    private OnClickListener mListener;

    /**
     * The list is raw, but each element is bound as an ExrwlzCbListBean, so the list must hold
     * only that type.
     */
    public CommisonDetailsRemindAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EntrustDetailsBean.DataBean.ExrwlzCbListBean item) {
        final LinearLayout ll_reply = helper.getView(R.id.ll_reply);
        final LinearLayout ll_huifu_content = helper.getView(R.id.ll_huifu_content);
        final EditText et_reply_content = helper.getView(R.id.et_reply_content);
        TextView tv_remind_state = helper.getView(R.id.tv_remind_state);
        // Cleared first because rows are recycled: a null cblx, or a code outside 0 to 4, matches
        // no case and would otherwise keep the previous row's status.
        tv_remind_state.setText("");

        if (item.getCblx() != null) {
            switch (item.getCblx()) {
                case "0":
                    tv_remind_state.setText("待分派");
                    break;
                case "1":
                    tv_remind_state.setText("待办理");
                    break;
                case "2":
                    tv_remind_state.setText("已完成");
                    break;
                case "3":
                    tv_remind_state.setText("已退回");
                    break;
                case "4":
                    tv_remind_state.setText("已关闭");
                    break;
            }
        }

        helper.setText(R.id.tv_remind_name, item.getFqrxm())
                .setText(R.id.tv_remind_time, item.getCbsj())
                .setText(R.id.tv_remind_content, item.getCbnr());

        // A null or empty hfnr shows 无. Both branches set the text, so a recycled row never shows
        // an earlier row's reply.
        if (item.getHfnr() == null || "".equals(item.getHfnr())) {
            helper.setText(R.id.tv_huifu_content, "无");
        } else {
            helper.setText(R.id.tv_huifu_content, item.getHfnr());
        }

        //回复
        helper.setOnClickListener(R.id.tv_remind_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time, so it holds what the user has typed since.
                // Trimming makes a reply of only spaces count as empty.
                String reply = et_reply_content.getText().toString().trim();
                //如果有回复内容
                if (!TextUtils.isEmpty(reply)) {
                    // The position is taken when the tap happens, so it stays correct after rows
                    // above this one are added or removed.
                    mListener.replyRemind(helper.getAdapterPosition(), item.getId(), reply);
                } else {
                    CustomToast.showToast("请输入回复内容");
                }
            }
        });
    }

    /**
     * Replaces any listener set earlier; every reply button in this adapter calls the same one.
     */
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public interface OnClickListener {
        void replyRemind(int helperPosition, String remindId, String content);
    }
}
