package com.sylavex.lawwisdom.mvp.mainService;

/**
 * Pushed notice of a grid-worker assistance (网格协助) feedback.
 */
public class AssistNoticBean {
    /** the assistance request */
    private String sourceId;
    private String messageType;

    public String getSourceId() {
        return sourceId;
    }

    public String getMessageType() {
        return messageType;
    }
}
