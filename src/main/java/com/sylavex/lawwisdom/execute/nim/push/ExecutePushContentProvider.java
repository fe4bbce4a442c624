/*
 * Supplies push text and extra payload data for outgoing IM messages.
 */
package com.sylavex.lawwisdom.execute.nim.push;

import com.netease.nim.uikit.api.model.session.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;

import java.util.HashMap;
import java.util.Map;

/**
 * 发消息时的推送文案与附加数据：新闻消息推送标题，其余用默认文案；附加数据带上会话类型和会话 id，点击推送时打开该会话
 */
public class ExecutePushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        // Only news attachments get custom text, "[新闻]" plus the title, e.g. title "X" gives
        // "[新闻]X"; every other message gets null.
        if (message.getAttachment() instanceof NewsAttachment) {
            return "[新闻]" + ((NewsAttachment) message.getAttachment()).getNewsTitle();
        }
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        // The enum name is stored, e.g. a P2P session gives "P2P"; a null session type is stored
        // as a null value.
        payload.put("sessionType", message.getSessionType() == null ? null : message.getSessionType().name());
        payload.put("sessionID", message.getSessionId());
        return payload;
    }
}
