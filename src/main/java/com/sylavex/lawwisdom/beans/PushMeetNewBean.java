package com.sylavex.lawwisdom.beans;

/**
 * The app message inside a push: source says what it is, notice carries its JSON.
 */
public class PushMeetNewBean {

    private int source;
    private String notice;

    public int getSource() {
        return source;
    }

    public String getNotice() {
        return notice;
    }

    public static class DataBean {

    }
}
