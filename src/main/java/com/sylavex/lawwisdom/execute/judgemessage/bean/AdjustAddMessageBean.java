/*
 * Holds a message's content, recipient ids, comment id and creator name and id; it has only
 * setters, so callers fill the fields and no method of this class reads them.
 */
package com.sylavex.lawwisdom.execute.judgemessage.bean;

public class AdjustAddMessageBean {
    private String content;
    private String toUids;
    private String commentId;
    private String creatorName;
    private String creatorId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setToUids(String toUids) {
        this.toUids = toUids;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
}
