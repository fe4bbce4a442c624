/*
 * Groups an attachment id, two int flags and a list of string ids into a mutable holder with
 * direct getters and setters and no validation.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import java.util.List;

/**
 * @desc 调查笔录公开
 */

public class ForensicRecordVisibleBean {

    private String attachmentId;
    /**
     * isVisible and isChangeAll are primitive ints that default to 0, so an unset flag and an
     * explicit 0 look the same.
     */
    private int isVisible;
    private List<String> forensicIds;
    private int isChangeAll;

    public int getIsChangeAll() {
        return isChangeAll;
    }

    public void setIsChangeAll(int isChangeAll) {
        this.isChangeAll = isChangeAll;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public List<String> getForensicIds() {
        return forensicIds;
    }

    public void setForensicIds(List<String> forensicIds) {
        this.forensicIds = forensicIds;
    }
}
