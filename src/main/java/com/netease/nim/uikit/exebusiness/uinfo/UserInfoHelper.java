/*
 * Resolves display names through the UI kit's user and team providers. When the provider returns
 * null or an empty name, it falls back to the id that was passed in, so the result is null only if
 * that id is null.
 */
package com.netease.nim.uikit.exebusiness.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 用户、会话的显示名称
 */
public class UserInfoHelper {

    /** 用户昵称，没有时为账号 */
    public static String getUserDisplayName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }

    /** 会话标题：群聊为群名称，单聊为对方昵称 */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        // Any session type other than Team is resolved as a single user's account.
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(id);
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
        }
        return getUserDisplayName(id);
    }
}
