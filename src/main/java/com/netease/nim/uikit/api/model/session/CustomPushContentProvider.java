/*
 * A callback interface that gives, for an outgoing message, the text of its push notification and
 * an extra payload map.
 */
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * 发送消息时的自定义推送文案和推送附加数据
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
