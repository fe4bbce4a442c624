/*
 * Binds notice records to list rows, showing each notice's theme, a formatted time and an unread
 * marker.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.utils.TimeFormat;
import com.sylavex.lawwisdom.utils.Utils;

import java.text.ParseException;
import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<ExecuteMessageNoticeListBean.DataBean.RecordsBean, BaseViewHolder> {

    public MessageNoticeAdapter(int layoutResId, List<ExecuteMessageNoticeListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteMessageNoticeListBean.DataBean.RecordsBean item) {
        String sTime = "";
        try {
            // The pattern uses kk, so hours run 1 to 24. If parsing fails, the raw emnTime string
            // is shown instead of the TimeFormat output.
            long time = Utils.stringToLong(item.getEmnTime(), "yyyy-MM-dd kk:mm:ss");
            TimeFormat timeFormat = new TimeFormat(mContext, time);
            sTime = timeFormat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            sTime = item.getEmnTime();
        }
        // The unread marker is visible only when the receive status is exactly "0"; a null or any
        // other status hides it, since "0".equals(null) is false.
        helper.setText(R.id.tv_text, item.getEmnTheme())
                .setText(R.id.tv_time, sTime)
                .setVisible(R.id.tv_isRead, "0".equals(item.getEmnReceiveStatus()));
    }
}
