// Stand-in for the NetEase IM SDK (not served): a file carried by a message. A sent file keeps its
// local path; a received one has only a URL to download it from.
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String url;
    private final long size;
    private final String displayName;

    public FileAttachment(String path, long size, String displayName) {
        this.path = path;
        this.size = size;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The part of the display name after its last dot, or "". */
    public String getExtension() {
        int dot = displayName == null ? -1 : displayName.lastIndexOf('.');
        return dot < 0 ? "" : displayName.substring(dot + 1);
    }

    /** Where the file is kept on this device. */
    public String getPathForSave() {
        return path;
    }
}
