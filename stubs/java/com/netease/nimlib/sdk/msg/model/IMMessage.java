// Stand-in for the NetEase IM SDK (not served): a chat message (made by MessageBuilder).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    /** The sender; set when the message is sent. */
    String getFromAccount();

    String getContent();

    MsgAttachment getAttachment();

    AttachStatusEnum getAttachStatus();

    /** When it was sent, in ms. */
    long getTime();
}
