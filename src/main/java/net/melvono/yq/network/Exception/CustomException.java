/*
 * Turns any throwable from a request into an ApiException that carries one of the numeric codes
 * declared here plus the throwable's own message. Gson, org.json and Android parse failures map to
 * PARSE_ERROR, connection, unknown-host and socket-timeout failures map to NETWORK_ERROR, and
 * everything else maps to UNKNOWN.
 */
package net.melvono.yq.network.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    public static final int INFO_DELAY = 420;

    /**
     * Prints the stack trace first, then tests the types in order with instanceof, so subclasses
     * match too; for example, a subclass of ConnectException still yields NETWORK_ERROR.
     */
    public static ApiException handleException(Throwable e) {
        ApiException  ex ;
        e.printStackTrace();
        if (e instanceof JsonParseException
            || e instanceof JSONException
            || e instanceof ParseException) {
            //解析错误
            ex = new ApiException(PARSE_ERROR,  e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            //网络错误
            ex = new ApiException(NETWORK_ERROR,  e.getMessage());
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            // 网络连接超时
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else {
            //未知错误
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }
}
