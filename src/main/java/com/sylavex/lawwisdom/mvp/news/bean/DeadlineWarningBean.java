package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * Extra of a deadline-warning push: the kind of message (331 to 333) and its source.
 */
public class DeadlineWarningBean {
    private int messageType;
    private String sourceId;

    public int getMessageType() {
        return messageType;
    }

    public String getSourceId() {
        return sourceId;
    }
}
