/*
 * Gives a team member's display name. The current account becomes "我". Otherwise the team member
 * record from the SDK supplies the team nickname, and failing that UserInfoHelper supplies the
 * user's display name.
 */
package com.netease.nim.uikit.exebusiness.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * 群成员的显示名称：群昵称优先，其次用户昵称
 */
public class TeamHelper {

    /** 自己显示为"我" */
    public static String getTeamMemberDisplayName(String tid, String account) {
        // A null account skips the "我" check and goes straight to the lookup.
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "我";
        }
        return getDisplayNameWithoutMe(tid, account);
    }

    public static String getDisplayNameWithoutMe(String tid, String account) {
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, account);
        // A missing member record or an empty team nickname falls through to the user display
        // name, so a non-member still gets a name.
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }
}
