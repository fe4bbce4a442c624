/*
 * Error value with a code and a message, plus three code constants and a static handleError that
 * shows the message as a toast, for those codes only, through the given Context. The constructors
 * that take no message set it to an empty string rather than null.
 */
package com.sylavex.lawwisdom.Base;

import android.content.Context;
import android.text.TextUtils;

import com.sylavex.lawwisdom.utils.CustomToast;

public class Error {
    public static final int SERVE_FAIL = 50;
    public static final int SEESION_OUT = 501;
    public static final int NET_FAIL = 502;
    public int errorCode;
    public String errorMessage;

    public Error() {
        this.errorCode = 0;
        this.errorMessage = "";
    }

    public Error(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Error(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = "";
    }

    public static void handleError(Context context, Error error) {
        // TextUtils.isEmpty covers both null and empty, so either one goes on to the switch; a
        // message holding the login retry text is dropped.
        if (!TextUtils.isEmpty(error.errorMessage)&&error.errorMessage.contains("登陆时间间隔过短，请于2秒后重试!")){
            return;
        }
        // Codes other than the three constants show nothing.
        switch (error.errorCode) {
            case Error.SERVE_FAIL://服务器返回错误
                CustomToast.showToast(context, error.errorMessage);
                break;
            case Error.SEESION_OUT://sessionout
                CustomToast.showToast(context, error.errorMessage);
                break;
            case Error.NET_FAIL://断网
                CustomToast.showToast(context, error.errorMessage);
                break;
        }
    }
}
