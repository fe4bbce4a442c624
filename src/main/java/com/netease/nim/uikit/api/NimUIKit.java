/*
 * Static entry point for the chat UI. init keeps the application context and registers
 * MsgViewHolderText as the default message holder. login records the signed-in account, which
 * MsgViewHolderBase compares against to mark the user's own messages and TeamHelper compares
 * against to show "我". The two providers look up user and team data directly from the SDK
 * services. init must run before getContext is used, and getAccount stays null until a login
 * succeeds.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.CustomPushContentProvider;
import com.netease.nim.uikit.exebusiness.session.activity.MessageActivity;
import com.netease.nim.uikit.exebusiness.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.exebusiness.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 云信UI组件的入口：初始化、登录账号、用户和群资料
 */
public class NimUIKit {
    /**
     * The application context is stored rather than the caller's, so this static field does not
     * keep an activity alive.
     */
    private static Context context;
    /**
     * The account from the last successful login. It is null before any login and after logout.
     */
    private static String account;
    private static CustomPushContentProvider customPushContentProvider;

    /** 用户资料 */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String account);
    }

    /** 群资料 */
    public interface TeamProvider {
        Team getTeamById(String teamId);
    }

    /**
     * A single shared instance that queries UserService each time it is called. It caches nothing.
     */
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(String account) {
            return NIMClient.getService(UserService.class).getUserInfo(account);
        }
    };

    /**
     * Like the user provider, each call asks TeamService anew.
     */
    private static final TeamProvider teamProvider = new TeamProvider() {
        @Override
        public Team getTeamById(String teamId) {
            return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        }
    };

    public static void init(Context context) {
        NimUIKit.context = context.getApplicationContext();
        BaseMultiItemFetchLoadAdapter.registerDefault(MsgViewHolderText.class);
    }

    /** 登记某种附件消息的显示方式 */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Maps an attachment class to the holder class that draws it. The adapter keeps this
        // registry.
        BaseMultiItemFetchLoadAdapter.register(attach, viewHolder);
    }

    /** 打开单聊 */
    public static void startP2PSession(Context context, String account) {
        MessageActivity.start(context, account, SessionTypeEnum.P2P);
    }

    /** 打开群聊 */
    public static void startTeamSession(Context context, String teamId) {
        MessageActivity.start(context, teamId, SessionTypeEnum.Team);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 登录云信，成功后记下当前账号
     */
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The wrapper sets account before it forwards success, so getAccount already holds the new
        // account when the caller's onSuccess runs. Failures and exceptions pass through unchanged
        // and leave account as it was.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                account = param.getAccount();
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    /** 退出时清除当前账号 */
    public static void logout() {
        // Only clears the locally recorded account. No SDK logout call is made here.
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }
}
