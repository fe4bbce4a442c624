/*
 * Process-wide static holders for a context, the logged-in account and the notification config;
 * each getter returns null until its setter has run, and nothing synchronizes access.
 */
package com.sylavex.lawwisdom.execute.nim.session;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信相关的全局状态：应用上下文、当前登录账号与通知栏设置
 */
public class ExeCache {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed here
        // is not held for the life of the process; a null argument throws.
        ExeCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        ExeCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ExeCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
