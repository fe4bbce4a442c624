/*
 * Binds one push record per row: the send time in a year-month-day format with Chinese characters,
 * the receiver name, the message content behind a fixed bracketed prefix, and the creator name.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class PushRecordAdapter extends BaseQuickAdapter<PushMessageBean.DataBean, BaseViewHolder> {
    public PushRecordAdapter(int layoutResId, List<PushMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean.DataBean item) {
        // The send time must match yyyy-MM-dd HH:mm:ss; if it does not parse, the stack trace is
        // printed and the date view is not set in this call.
        SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat chainesFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        try {
            helper.setText(R.id.tv_push_date,chainesFormat.format(defaultFormat.parse(item.getSendTime()))+"" );

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both names go through textIsNotNull before display, while the content is joined to the
        // prefix as it is.
        helper.setText(R.id.tv_push_people, TextMessageUtils.textIsNotNull(item.getReceiverName()));
        helper.setText(R.id.tv_push_content,"【阳光执行】"+item.getContent());
        helper.setText(R.id.tv_push_object,TextMessageUtils.textIsNotNull(item.getCreatorName()));
    }
}
