package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;

/**
 * A row of the person picker of a command line: a department (type "0", opens its members) or a
 * person, with whether the person is online now.
 */
public class LunchCommandJudgeBean extends Node {
    private String online;
    /** Unread messages from the person. */
    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public boolean isOnline() {
        return "1".equals(online);
    }
}
