/*
 * Registers which view holder draws file and news attachments in chat, and opens one-to-one or
 * group chats through NimUIKit.
 */
package com.sylavex.lawwisdom.execute.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;
import com.sylavex.lawwisdom.execute.nim.session.viewholder.MsgViewHolderFile;
import com.sylavex.lawwisdom.execute.nim.session.viewholder.NewsViewHolderMyOrder;

/**
 * 聊天会话的入口：登记文件、新闻消息的显示方式，打开单聊 / 群聊
 */
public class SessionHelper {

    /**
     * Run before any chat screen opens, so these mappings are in place when such messages are
     * drawn.
     */
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(NewsAttachment.class, NewsViewHolderMyOrder.class);
    }

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }

    /**
     * isTeam 为 true 时是工作团队的群，与普通群聊打开同一个会话页面
     */
    public static void startTeamSession(Context context, String teamId, boolean isTeam) {
        // isTeam is not used; both kinds of group open the same team session.
        startTeamSession(context, teamId);
    }
}
