package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;

/**
 * A row of the person picker of a command line: a department (type "0", opens its members) or a
 * person, with whether the person is online now and the unread messages from them.
 */
public class LunchCommandJudgeBean extends Node {
    private String online;
    /** unread chat messages from this person ("0" once read) */
    private String no;

    public boolean isOnline() {
        return "1".equals(online);
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
