// Stand-in for the NetEase IM SDK (not served): a user's profile.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();
}
