package com.sylavex.lawwisdom.beans;

/**
 * One stored chat message of a site command or a conversation.
 */
public class ChatRecordBean {

    public String id;
    public String fromId;
    public String fromName;
    public String sendTime;
    public String content;
    public String fileName;
    public String filePath;
    public String lng;
    public String lat;
    public String position;
    public int source;
    public String ajbs;
    public String isRead;
}
