// Stand-in for the NetEase IM SDK (not served): logging in and out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Answers with the given LoginInfo for any non-empty account; 302 for an empty one. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
