package com.sylavex.lawwisdom.beans;

/**
 * A chat message the user sends; posted on EventBus and sent as JSON over the chat socket (source 1) or the incident socket (source 2).
 */
public class SendMessageBean {

    public int source;
    public String sourceId;
    public String fromId;
    public String fromName;
    public int fromUserType;
    public String toId;
    public String toName;
    public int toUserType;
    public String content;
    public String fileName;
    public String filePath;
    public String ajbs;
    public String ah;
    public int style;
    public int messageType;
    public int messageId;
}
