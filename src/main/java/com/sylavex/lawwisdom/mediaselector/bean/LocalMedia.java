/*
 * Holds one immutable media row as the loader builds it: path, duration in milliseconds (0 for
 * images), DATE_ADDED seconds and MIME type.
 */
package com.sylavex.lawwisdom.mediaselector.bean;

/**
 * 手机里的一张图片或一段视频：路径、时长（毫秒，图片为 0）、添加时间（秒）与类型
 */
public class LocalMedia {
    private final String path;
    private final long duration;
    private final long date;
    private final String mimeType;

    public LocalMedia(String path, long duration, long date, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.date = date;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getDate() {
        return date;
    }

    public String getMimeType() {
        return mimeType;
    }
}
