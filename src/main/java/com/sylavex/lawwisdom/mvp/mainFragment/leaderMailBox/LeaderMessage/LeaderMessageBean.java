/*
 * Holds one message as read from the server, with getters only. It is Serializable so that
 * LeaderMessageAdapter can pass it to the reply screen as an Intent extra.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import java.io.Serializable;

/**
 * A message of a party to the court leader about a case (领导信箱); isread 1 is new to the leader.
 */
public class LeaderMessageBean implements Serializable {
    private String pkmessage;
    private String ajbs;
    private String vcaseNo;
    private String party;
    private String partycode;
    private String partylawstatus;
    /**
     * The text shown in the message row.
     */
    private String messagedetails;
    private String createtime;
    private String vpath;
    /**
     * A value of 1 shows as 未读 in LeaderMessageAdapter; any other value shows as 已读.
     */
    private int isread;

    public String getPkmessage() {
        return pkmessage;
    }

    public String getAjbs() {
        return ajbs;
    }

    public String getVcaseNo() {
        return vcaseNo;
    }

    public String getParty() {
        return party;
    }

    public String getPartycode() {
        return partycode;
    }

    public String getPartylawstatus() {
        return partylawstatus;
    }

    public String getMessagedetails() {
        return messagedetails;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getVpath() {
        return vpath;
    }

    public int getIsread() {
        return isread;
    }
}
