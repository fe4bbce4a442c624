package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Number of unread messages (Constants.GET_MESSAGE_COUNT).
 */
public class UnReadMessageBean extends GetBaseBean {
    public int data;
}
