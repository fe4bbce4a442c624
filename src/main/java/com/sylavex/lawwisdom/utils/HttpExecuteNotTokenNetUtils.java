/*
 * Sends HTTP GET and POST requests without a token through one shared OkHttpClient, and turns each
 * response into a typed bean or an Error. The instance methods post and get build the request and
 * enqueue it. They map the HTTP status and the body's code field to a SUCCESS or FAIL Message and
 * pass it to an HttpHandler made on the calling thread, so BeanCallBack runs on that thread's
 * Looper. The static httpGet skips this mapping and hands the raw OkHttp Callback straight to
 * OkHttp. Whichever method first finds mClient null sets the timeouts and interceptors used by
 * every later call.
 */
package com.sylavex.lawwisdom.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

/**
 * @Description: 无Token的网络访问
 */

public class HttpExecuteNotTokenNetUtils {
    /**
     * Values for Message.what, read only by HttpHandler.handleMessage to choose between onSuccess
     * and onFail.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;

    /**
     * Type selector for the six-argument post: POST_TYPE_FROM builds a form body, and any other
     * value sends the json string as the body.
     */
    private static final int POST_TYPE_JSON = 1;

    private static final int POST_TYPE_FROM = 2;

    /**
     * Created when the class loads, so getInstance hands back this same object unless the field
     * has become null.
     */
    private static HttpExecuteNotTokenNetUtils httpWorkUtils = new HttpExecuteNotTokenNetUtils();
    /**
     * Content type given to every JSON request body built by post.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    public interface OnProgressListener {
        void onComplete(String path);

        void progress(long totalSize, long currentSize);

        void fail(String message);
    }


    public static HttpExecuteNotTokenNetUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpExecuteNotTokenNetUtils();
        }
        return httpWorkUtils;
    }




    // 不校验任何证书的信任管理器
    static final X509TrustManager trustAllCert = new X509TrustManager() {
        @Override
        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };



    /**
     * Uses Handler's no-argument constructor, so it binds to the Looper of the thread that creates
     * it; post and get create it before enqueueing, which means they must be called from a thread
     * that has a Looper.
     */
    private class HttpHandler<T> extends Handler {
        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callback) {
            this.callback = callback;
        }


        @Override
        public void handleMessage(Message msg) {
            // Any other what value is dropped without calling the callback.
            switch (msg.what) {
                case SUCCESS:
                    callback.onSuccess((T) msg.obj);
                    break;
                case FAIL:
                    // On the paths in this class, a FAIL message always carries an Error, so the
                    // cast holds.
                    callback.onFail((com.sylavex.lawwisdom.Base.Error) msg.obj);
                    break;
            }
        }
    }


    /**
     * Runs the callback on OkHttp's own worker thread with no Handler hop, and does no status or
     * body parsing. If this runs first, the shared client gets a 20 s connect timeout and no
     * logging interceptor, and post and get will reuse that client.
     */
    public static void httpGet(String url, final Callback callback) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        // The offline check is skipped when the application context is null. When the device is
        // offline, the method shows a toast and returns without ever calling the callback.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url).build();
        mClient.newCall(request).enqueue(callback);
    }


    /**
     * 网络请求日志
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        /**
         * Holds the log lines of one exchange. Only a line starting with "--> POST" clears it, so
         * lines from other request methods are appended to what is already buffered.
         */
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            try {
                // 请求开始，清空之前的日志
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                }
                // Each OkHttp log line is kept on its own line, so the whole exchange is printed
                // as one PLog entry.
                mMessage.append(message + "\n");
                // 响应结束，打印整条日志
                if (message.startsWith("<-- END HTTP")) {
                    PLog.i("EXECUTE_HTTP", mMessage.toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * okhttpClient
     */
    private static OkHttpClient mClient;
    // json形式
    private static Gson gson;

    /**
     * Logs the raw JSON payload, then uses the shared post path with no form params.
     */
    public <T extends ExecuteBaseBean> void postJson(final String url, final String json,
                                                     final BeanCallBack<T> back, final Class<T> clazz) {
        PLog.d("netlog", "url=" + url + ",json=" + json);
        post(POST_TYPE_JSON, url, null, json, back, clazz);
    }

    /**
     * Form variant: params become form fields. Entries with null or empty values are dropped, so
     * {a=1, b=""} sends only a=1.
     */
    public <T extends ExecuteBaseBean> void post(final String url, final HashMap<String, String> params,
                                                 final BeanCallBack<T> back, final Class<T> clazz) {
        PLog.i("netlog","url=" + url + ",params =" + params);
        post(POST_TYPE_FROM, url, params, null, back, clazz);
    }


    /**
     * POST请求
     *
     * @param type   请求体类型（表单或JSON）
     * @param url    路径
     * @param params 表单参数键值对
     * @param json   JSON请求体
     * @param back   回调函数
     * @param clazz  响应解析类型
     */
    public <T extends ExecuteBaseBean> void post(int type, final String url, final HashMap<String, String> params, final String json,
                                                 final BeanCallBack<T> back, final Class<T> clazz) {
        // 处理回调UI线程
        final HttpHandler httpHandler = new HttpHandler(back);
        // The json argument is null for form posts, so this line then logs "params =null".
        PLog.i("netlog","url=" + url + ",params =" + json);
        // The first caller to get here builds the client with a 30 s connect timeout, a 30 s read
        // timeout and the HttpLogger interceptor at Level.NONE.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }

        // The same offline short-circuit as httpGet: back receives neither onSuccess nor onFail.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        mClient.retryOnConnectionFailure();
        RequestBody body;
        if (type == POST_TYPE_FROM) {
            FormBody.Builder builder = new FormBody.Builder();
            // A null or empty map yields an empty form body, not an error.
            if (params != null) {
                Set<String> sets = params.keySet();
                if (params.size() > 0) {
                    for (String key : sets) {
                        // Skips a key whose value is null or "", so blank fields never reach the
                        // server.
                        if (TextUtils.isEmpty(params.get(key))) {
                            continue;
                        }
                        builder.add(key, params.get(key));
                    }
                }
            }
            body = builder.build();
        } else {
            // Every type other than POST_TYPE_FROM goes here, and the caller's string is sent
            // unchanged as UTF-8 JSON.
            body = RequestBody.create(JSON, json);
        }
        // Every request carries the "Cache-Control: no-cache" and "app: true" headers.
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache").header("app", "true")
                .url(url)
                .post(body)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as timeouts, refused connections or no route all become
                // Error code 502. Every response-based failure below uses 50.
                Message message = new Message();
                message.what = FAIL;
                message.obj = new com.sylavex.lawwisdom.Base.Error(502, "网络或服务器异常");
                PLog.e("netlog", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body into memory on OkHttp's worker thread. The string is needed
                // both for logging and for every status branch below.
                final String responseStr = response.body().string();
                PLog.i("EXECUTE_POST","url=" + url + ",response,code= "
                                + response.code()
                                + ",responseStr =" + responseStr
                );
                int code = response.code();
                Message message = new Message();
                // Only status 200 with a parsed bean whose code is 0 reaches SUCCESS. Every other
                // status, and every other body, becomes FAIL.
                switch (code) {
                    case 200:
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);

                            if (t != null) {
                                // A business code of 0 means success even though the HTTP status
                                // alone already said 200.
                                if (t.getCode() == 0) {
                                    message.what = SUCCESS;
                                    message.obj = t;
                                } else {
                                    message.what = FAIL;
                                    if (!TextUtils.isEmpty(t.getMsg())) {
                                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                                    } else {
                                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "未知错误");
                                    }
                                }
                            } else {
                                // A null parse result, for example from an empty body, is reported
                                // as a parse failure.
                                message.what = FAIL;
                                message.obj = new com.sylavex.lawwisdom.Base.Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // When bean parsing throws, the raw body is the fallback message, and
                            // the code below tries to pull a better one from the JSON. If the body
                            // is not JSON, or lacks "code" or "msg", the raw body is shown as it
                            // is.
                            String error = responseStr;
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int error_code = jsonObject.getInt("code");// 错误码
                                String msg = jsonObject.getString("msg");
                                // Example: {"code":1,"msg":"","exception":"E"} gives "E";
                                // {"code":3,"msg":"bad"} gives "bad".
                                if (error_code == 1 && TextUtils.isEmpty(msg)) {
                                    error = jsonObject.getString("exception");
                                } else {
                                    error = msg;
                                }
                            } catch (Exception e1) {
                            }
                            message.what = FAIL;
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "" + error);
                        }
                        break;

                    case 401:
                        // 登录失效
                        message.what = FAIL;
                        try {
                            // If parsing returns null, t.getMsg() throws, and the catch below
                            // supplies the fixed re-login message instead.
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "登录已失效，请重新登录");
                        }
                        break;
                    // 页面未找到
                    case 404:
                        // A 404 never reads the body and always gives the fixed message.
                        message.what = FAIL;
                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "找不到资源");
                        break;
                    // 服务器内部错误
                    case 500:
                        message.what = FAIL;
                        try {
                            // The same pattern as 401: the server's msg if the bean parses, or the
                            // fixed text if it does not.
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "服务器内部错误");
                        }
                        break;
                    // A 503 never reads the body and always gives the fixed message.
                    case 503:
                        message.what = FAIL;
                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "服务异常");
                        break;
                    // Any other status, including 2xx codes other than 200, is a failure. Example:
                    // status 418 with a body that cannot be parsed gives the message "418未知错误".
                    default:
                        message.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, code + "未知错误");
                        }
                        break;
                }
                // Moves the result onto the Handler's Looper thread, where handleMessage calls
                // back.
                httpHandler.sendMessage(message);
            }
        });
    }

    /**
     * GET请求
     *
     * @param url   路径
     * @param back  回调函数
     * @param clazz 响应解析类型
     */
    public <T extends ExecuteBaseBean> void get(String url, final BeanCallBack<T> back, final Class<T> clazz) {
        // 处理回调UI线程
        final HttpHandler httpHandler = new HttpHandler(back);

        // Builds the same client as post does. If post or httpGet ran first, their client is
        // reused and this builder is skipped.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }


        // When offline, the method returns early and back is never called, just as in post.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        mClient.retryOnConnectionFailure();
        // A plain GET with the same two headers as post; any query parameters must already be in
        // url.
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true").url(url).build();

        // From here the handling mirrors post: a transport failure gives 502, and responses are
        // mapped by status.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET","url=" + url + e.getMessage());
                Message message = new Message();
                message.what = FAIL;
                message.obj = new com.sylavex.lawwisdom.Base.Error(502, "网络或服务器异常");
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the full body once on the worker thread, for logging and parsing.
                final String responseStr = response.body().string();
                PLog.i("EXECUTE_GET","url=" + url + ",response,code= "
                                + response.code() + ",responseStr =" + responseStr
                );
                int code = response.code();
                Message message = new Message();
                switch (code) {
                    case 200:
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            if (t != null) {
                                // Success needs HTTP 200 and a business code of 0 in the parsed
                                // bean.
                                if (t.getCode() == 0) {
                                    message.what = SUCCESS;
                                    message.obj = t;
                                } else {
                                    message.what = FAIL;
                                    if (!TextUtils.isEmpty(t.getMsg())) {
                                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                                    } else {
                                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "未知错误");
                                    }
                                }
                            } else {
                                message.what = FAIL;
                                message.obj = new com.sylavex.lawwisdom.Base.Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // The same fallback as in post: raw body, then "exception" when code
                            // is 1 and msg is empty, otherwise msg.
                            String error = responseStr;
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int error_code = jsonObject.getInt("code");// 错误码
                                String msg = jsonObject.getString("msg");
                                if (error_code == 1 && TextUtils.isEmpty(msg)) {
                                    error = jsonObject.getString("exception");
                                } else {
                                    error = msg;
                                }
                            } catch (Exception e1) {
                            }
                            message.what = FAIL;
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "" + error);
                        }
                        break;

                    case 401:
                        // 登录失效
                        message.what = FAIL;
                        try {
                            // A null bean makes t.getMsg() throw, and the catch then gives the
                            // re-login text.
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "登录已失效，请重新登录");
                        }
                        break;
                    // 页面未找到
                    case 404:
                        message.what = FAIL;
                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "找不到资源");
                        break;
                    // 服务器内部错误
                    case 500:
                        message.what = FAIL;
                        try {
                            // The server's msg if the body parses, or else the fixed server-error
                            // text.
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, "服务器内部错误");
                        }
                        break;
                    case 503:
                        message.what = FAIL;
                        message.obj = new com.sylavex.lawwisdom.Base.Error(50, "服务异常");
                        break;
                    default:
                        message.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, clazz);
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike post, this logs the full stack trace before falling back to
                            // the status-prefixed message.
                            PLog.e("netlog", "url=" + url + ",e =" + Log.getStackTraceString(e));
                            message.obj = new com.sylavex.lawwisdom.Base.Error(50, code + "未知错误");
                        }
                        break;
                }
                // Always sends exactly one message per response, so back gets exactly one
                // onSuccess or onFail.
                httpHandler.sendMessage(message);
            }
        });
    }

}
