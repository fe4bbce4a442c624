package com.sylavex.lawwisdom.update.uploadfile;

/**
 * EventBus message of an upload batch (uuid): its progress, speed text and end.
 */
public class ProgressBean {
    public String uuid;
    public int progress;
    public String speed;
    public boolean isUploadOver;
}
