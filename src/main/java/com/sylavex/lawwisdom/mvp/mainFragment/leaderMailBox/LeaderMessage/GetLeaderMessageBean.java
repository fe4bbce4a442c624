package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * The leader-mailbox messages of a case.
 */
public class GetLeaderMessageBean extends GetBaseBean {
    public ArrayList<LeaderMessageBean> data;
}
