package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

/**
 * An attachment of a notice: its path and the size shown (filled once known).
 */
public class MessageNoticeFileBean {
    private String url;
    private String fileName;
    private String fileSize;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
