package com.sylavex.lawwisdom.mvp.caseMain.intellPush_discard.intellPullContent;

/**
 * One content item of an intelligent-push step.
 */
public class IntellPullContentBean {
    public String content;
}
