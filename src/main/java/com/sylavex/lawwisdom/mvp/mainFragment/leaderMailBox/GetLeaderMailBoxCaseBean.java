package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * The cases of one mailbox tab.
 */
public class GetLeaderMailBoxCaseBean extends GetBaseBean {
    public ArrayList<LeaderMailBoxCaseItemBean> data;
}
