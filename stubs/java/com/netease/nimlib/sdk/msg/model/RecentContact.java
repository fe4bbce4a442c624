// Stand-in for the NetEase IM SDK (not served): a session and its last message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    /** The other account, or the team id. */
    String getContactId();

    SessionTypeEnum getSessionType();

    String getContent();

    long getTime();

    /** Messages of the session sent by others. */
    int getUnreadCount();
}
