/*
 * Saves and reads back a login account and token as strings in the private SharedPreferences file
 * "nim_login". Writes use apply, so the new value is visible to reads at once while the disk write
 * happens in the background; reads return null when nothing was saved. Every call goes through
 * ContextApplicationLike.mContext, which must already be set.
 */
package com.sylavex.lawwisdom.execute.nim.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;

/**
 * 云信登录账号与密码的本地保存，下次启动时自动登录用
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static String getUserAccount() {
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static String getUserToken() {
        return getSharedPreferences().getString(KEY_USER_TOKEN, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return ContextApplicationLike.mContext.getSharedPreferences("nim_login", Context.MODE_PRIVATE);
    }
}
