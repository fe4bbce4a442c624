/*
 * Declares the three server calls that LeaderMessagePersenter makes through LeaderMessageMode;
 * each one reports back through a BeanCallBack.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Requests of the leader-mailbox messages of a case.
 */
public interface LeaderMessageInter {
    void getLeaderMessageList(String ajbs, int isread, int origin, BeanCallBack<GetLeaderMessageBean> callBack);

    void replyMessage(String message, LeaderMessageBean bean, BeanCallBack<GetBaseBean> callBack);

    /**
     * Takes the ids as one string, just as updateMessgae in the presenter receives them.
     */
    void updateMessage(String messageIds, BeanCallBack<GetBaseBean> callBack);
}
