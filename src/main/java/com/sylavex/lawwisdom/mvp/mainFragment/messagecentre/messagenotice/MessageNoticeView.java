/*
 * Callbacks through which the presenter hands notice results to a screen: two overloaded list
 * setters for different list bean types, a detail setter, a success signal and a read-status list.
 * It extends DialogView, so implementers also provide its dialog methods.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;

public interface MessageNoticeView extends DialogView {


    /**
     * Overloaded with the next method; the argument type selects which one is called.
     */
    void setMessageNoticeList(MessageNoticeListBean bean);


    void setMessageNoticeList(ExecuteMessageNoticeListBean bean);

    /**
     * 获取消息通知详情
     * @param bean
     */
    void setMessageNoticeDetail(MessageNoticeDetailBean bean);

    void setMessageNoticeSuccess();


    void setReadStatusList(MessageUnreadAndReadBean bean);
}
