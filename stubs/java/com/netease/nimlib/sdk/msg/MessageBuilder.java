// Stand-in for the NetEase IM SDK (not served): makes messages to send.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InMemoryNim;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new InMemoryNim.Message(sessionId, type, text, null);
    }

    public static IMMessage createFileMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return new InMemoryNim.Message(sessionId, type, displayName,
                new FileAttachment(file.getAbsolutePath(), file.length(), displayName));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return new InMemoryNim.Message(sessionId, type, null, attachment);
    }

    /** A custom message with a text (shown in lists) beside its attachment. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        return new InMemoryNim.Message(sessionId, type, content, attachment);
    }

    /** A copy of the message for another session. */
    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        return new InMemoryNim.Message(sessionId, type, message.getContent(), message.getAttachment());
    }
}
