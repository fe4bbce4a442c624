/*
 * Holds one downloadable file's name, path and upload time, plus an isExist flag that
 * DownloadListAdapter sets on each bind from a disk check of filePath.
 */
package net.melvono.yq.ui.mine.model;

public class DownloadFileBean {

    /**
     * 文件名称
     */
    private String sourceName;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 上传时间
     */
    private String uploadTime;
    /**
     * 文件是否存在本地
     */
    private boolean isExist;

    /**
     * Holds the result of the last bind only, and stays false until a row for this item has been
     * bound.
     */
    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
