package com.sylavex.lawwisdom.db;

import com.sylavex.lawwisdom.beans.SendMessageBean;

import java.util.Timer;

/**
 * One message of the on-site chat as the message list shows it (sent here, received through the
 * chat socket, or read from the history). style: 1 = sending, 2 = not confirmed in time.
 * messageType: 0 = received, 1 = sent.
 */
public class SiteMessageBean {
    public String id;
    public String fromId;
    public String fromName;
    public String toId;
    public String toName;
    public int fromUserType;
    public int toUserType;
    public String content;
    public String welcome;
    public String fileName;
    public String filePath;
    public String sendTime;
    public String sourceId;
    public int source;
    public int style;
    public int messageType;
    public int messageId;
    public String ah;
    public String ajbs;
    public String lng;
    public String lat;
    public String position;
    public String isRead;
    public transient Timer timer;

    public SiteMessageBean() {
    }

    public SiteMessageBean(SendMessageBean bean) {
        fromId = bean.fromId;
        fromName = bean.fromName;
        content = bean.content;
        sourceId = bean.sourceId;
        source = bean.source;
        fromUserType = bean.fromUserType;
        style = bean.style;
        messageType = bean.messageType;
        messageId = bean.messageId;
        fileName = bean.fileName;
        filePath = bean.filePath;
    }

    @Override
    public String toString() {
        return "SiteMessageBean{fromId=" + fromId + ", toId=" + toId + ", content=" + content
                + ", fileName=" + fileName + ", sendTime=" + sendTime + ", messageType=" + messageType + "}";
    }
}
