// Stand-in for Alibaba Cloud RPVerify (not served): the identity-verification service can't be had
// here, so every verification ends "not verified", on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    public static void startByNative(Context context, String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFinish(RPResult.AUDIT_NOT, "-1", "identity verification service unavailable"));
    }
}
