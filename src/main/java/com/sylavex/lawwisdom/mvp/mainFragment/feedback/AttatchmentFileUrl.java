package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

/**
 * An uploaded image of a feedback (object key on the store).
 */
public class AttatchmentFileUrl {
    private String fileUrl;

    public AttatchmentFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
