/*
 * Holds one websocket frame, filled by Gson from the JSON payload. The service copies the display
 * fields into a SiteMessageBean.
 */
package com.sylavex.lawwisdom.services;

import java.io.Serializable;

public class TheGetMessageBean implements Serializable {

    public String fileName;
    public String filePath;
    public String position;
    public String content;
    /**
     * Incident frames are shown only when this is 0 or 2; the chat socket does not read it.
     */
    public int source;
    public String sourceName;
    public String isRead;
    public String toUserType;
    public String fromName;
    public String emergencyid;
    public String fromUserType;
    public String sendTime;
    /**
     * Displayed instead of content when content is empty.
     */
    public String welcome;
    public String fromId;
    public String toId;
    public String messageType;
    public String toName;
    public String mTargetId;
    public String emnId;
    public String lng;
    public String lat;
    public String ah;
    public String id;
    public String notice;
    public String ajbs;
    public int messageId;
}
