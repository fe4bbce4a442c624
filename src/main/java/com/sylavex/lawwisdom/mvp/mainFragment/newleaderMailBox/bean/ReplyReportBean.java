/*
 * A reply built on the client through setters and then sent. It carries the reply text, the id of
 * the report and the name of its author.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean;

/**
 * A reply to a report, posted as JSON to /clue/exreportreply.
 */
public class ReplyReportBean {
    private String replyDetails;
    /** id of the report */
    private String sourceid;
    private String creatorName;

    public String getReplyDetails() {
        return replyDetails;
    }

    public void setReplyDetails(String replyDetails) {
        this.replyDetails = replyDetails;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }
}
