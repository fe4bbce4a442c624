package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox;

/**
 * A case with messages in the leader mailbox: its id (ajbs) and case number.
 */
public class LeaderMailBoxCaseItemBean {
    private String ajbs;
    private String vcaseno;

    public String getAjbs() {
        return ajbs;
    }

    public String getVcaseno() {
        return vcaseno;
    }
}
