package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.selectJudge;

import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;

/**
 * A row of the person picker of a command line: a department (type "0", opens its members) or a
 * person, with whether the person is online now.
 */
public class LunchCommandJudgeBean extends Node {
    private String online;

    public boolean isOnline() {
        return "1".equals(online);
    }
}
