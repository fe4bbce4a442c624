package com.sylavex.lawwisdom.events;

/**
 * EventBus event of the file tasks: isRead carries the text of a finished document download ("查看文书"), type the kind of a finished upload.
 */
public class MessageEvent {

    public String isRead;
    public int type;

    public MessageEvent(String isRead) {
        this.isRead = isRead;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public String getIsRead() {
        return isRead;
    }
}
