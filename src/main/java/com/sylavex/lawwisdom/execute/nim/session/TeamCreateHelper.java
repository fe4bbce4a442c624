/*
 * Creates a group on the IM server and handles the asynchronous result. On success it shows a
 * toast, posts a TeamInfoEvent with the new team id to EventBus and, for a plain group only, opens
 * its chat; on failure or exception it only shows a toast.
 */
package com.sylavex.lawwisdom.execute.nim.session;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.bean.TeamInfoEvent;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 建群 / 建团队：在云信上建一个群，成功后发出 TeamInfoEvent（带群 id）；普通群随即打开群聊
 */
public class TeamCreateHelper {

    public static void createAdvancedTeam(final Context context, ArrayList<String> accounts, String name, final boolean isTeam) {
        // The second createTeam argument is "团队" when isTeam is true and "群聊" otherwise; the call
        // returns at once and the callback runs later.
        NIMClient.getService(TeamService.class).createTeam(name, isTeam ? "团队" : "群聊", accounts).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                CustomToast.showToast(isTeam ? "创建团队成功" : "创建群聊成功");
                EventBus.getDefault().post(new TeamInfoEvent(team.getId()));
                if (!isTeam) {
                    // The context captured when the request started is used here, after the
                    // request has completed.
                    SessionHelper.startTeamSession(context, team.getId());
                }
            }

            @Override
            public void onFailed(int code) {
                // Only this failure path logs, with the server code; onException shows the same
                // toast without logging.
                PLog.d("YUNXIN", "创建群失败：" + code);
                CustomToast.showToast("创建失败，请稍后重试");
            }

            @Override
            public void onException(Throwable exception) {
                CustomToast.showToast("创建失败，请稍后重试");
            }
        });
    }
}
