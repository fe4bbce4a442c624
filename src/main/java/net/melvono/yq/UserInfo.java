/*
 * Caches the logged-in user as a lazy singleton built from the saved login JSON. Both static
 * methods hold the class lock, so a read and a reset cannot overlap. The getters read the token
 * and company fields from that cached record.
 */
package net.melvono.yq;

import android.content.Context;

import com.google.gson.Gson;

import net.melvono.yq.bean.LoginBean;
import net.melvono.yq.utils.SpUtil;

/**
 * The logged-in user, read once from the saved login ("loginInfo"); resetUserInfo makes the next call read it
 * again.
 */
public class UserInfo {
    private static UserInfo userInfo;
    /**
     * Never null, because getUserInfo falls back to an empty bean.
     */
    private final LoginBean.DataBean login;

    private UserInfo(LoginBean.DataBean login) {
        this.login = login;
    }

    public static synchronized UserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            String loginInfo = SpUtil.getInstance(context).get("loginInfo", "");
            // Gson gives null for the empty default. A missing login therefore becomes an empty
            // bean, and the getters return null instead of failing.
            LoginBean.DataBean login = new Gson().fromJson(loginInfo, LoginBean.DataBean.class);
            userInfo = new UserInfo(login == null ? new LoginBean.DataBean() : login);
        }
        return userInfo;
    }

    /**
     * Call this after the stored login changes; otherwise the old user stays cached.
     */
    public static synchronized void resetUserInfo() {
        userInfo = null;
    }

    public String getToken() {
        return login.getToken();
    }

    public String getCompanyId() {
        return login.getCompanyId();
    }

    public String getCompanyGrade() {
        return login.getCompanyGrade();
    }
}
