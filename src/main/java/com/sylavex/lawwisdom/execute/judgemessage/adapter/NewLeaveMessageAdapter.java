/*
 * Binds one reply-wait record per row, copying its time, content, case field and creator into text
 * views and showing a reply counter; taps on the reply and details views reach the owning screen
 * through the library's child-click listener.
 */
package com.sylavex.lawwisdom.execute.judgemessage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class NewLeaveMessageAdapter extends BaseQuickAdapter<LeaveMessageReplyWaitBean.DataBean.RecordsBean, BaseViewHolder> {
    List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> listHistory;
    Context mContent;

    public NewLeaveMessageAdapter(Context context, int id, List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> list) {
        super(id, list);
        listHistory = new ArrayList<>();
        mContent = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageReplyWaitBean.DataBean.RecordsBean bean) {

        // Appending "" turns a null creator into the text "null" before the check; the counter
        // reads 已回复(n/m), so n=2 and m=5 give 已回复(2/5).
        helper.setText(R.id.tv_time, bean.getTs() ).setText(R.id.tv_content, bean.getContent())
                .setText(R.id.tv_ah,bean.getAnhao())
                .setText(R.id.tv_name, TextMessageUtils.textIsNotNull(bean.getCreator()+""))
                .setText(R.id.tv_number,"已回复"+"("+bean.getN()+"/"+bean.getM()+")");
        helper.addOnClickListener(R.id.tv_huifu).addOnClickListener(R.id.tv_details);
    }
}
