/*
 * Wraps OkHttp for the app's server calls: one shared OkHttpClient sends form, JSON, GET and
 * DELETE requests, and a separate client downloads files. Most request methods first check
 * connectivity through NetWorkUtils and stop with a toast when offline. They then read the token
 * from ContextApplicationLike or SpUtils and, once per session, compare its saved date against its
 * lifetime. Typed responses are mapped, by HTTP status and by the bean's own code, into a SUCCESS
 * or FAIL Message that HttpHandler delivers to a BeanCallBack on the thread that started the call.
 * A 401 or an expired token posts AppManagerEvent(1) on EventBus so the app can react to a lost
 * login.
 */
package com.sylavex.lawwisdom.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.update.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The instance methods are reached through getInstance; the static helpers need no instance but
 * share the same static client.
 */
public class HttpExcueWorkUtils {
    /**
     * Values for Message.what: HttpHandler routes SUCCESS to onSuccess and FAIL to onFail, and
     * drops any other value.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    /**
     * Held by the singleton and shared across calls; post, postDelete, get and getCbr each
     * overwrite it with the current token right before adding it as the Authorization header.
     */
    private String token;
    /**
     * Created when the class loads, so the null branch in getInstance does not run in the shown
     * code.
     */
    private static HttpExcueWorkUtils httpWorkUtils = new HttpExcueWorkUtils();

    public static HttpExcueWorkUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpExcueWorkUtils();
        }
        return httpWorkUtils;
    }

    /**
     * Selects the body in the six-argument post: POST_TYPE_FROM builds a form from the map, and
     * any other value sends the json string with the JSON media type.
     */
    private static final int POST_TYPE_JSON = 1;
    private static final int POST_TYPE_FROM = 2;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Gson gson;

    //忽略https证书校验
    static final X509TrustManager trustAllCert =
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws
                        CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws
                        CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
    private long system;


    /**
     * Shared by every method except downloadFile and built once by whichever method first finds it
     * null, so its settings depend on call order. login, postFYY and httpGet build it with a 20 s
     * connect timeout and no interceptor; the bean-returning methods use 30 s and add HttpLogger.
     */
    private static OkHttpClient mClient;

    /**
     * Starts an asynchronous GET on its own client and returns at once; every listener call
     * happens later on OkHttp's background thread, not the UI thread.
     */
    public static void downloadFile(String url, String dir, String filePath, Callback callback, final OnProgressListener listener) {
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure is reported only through listener.fail, and no file is
                // created or touched.
                Log.e("sadsds", "onFailure: 下载失败");
                listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Progress is reported once per read, so a 40000-byte body whose reads fill the 16
                // KiB buffer reports sums of 16384, 32768 and 40000.
                byte[] buf = new byte[1024 * 16];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        if (listener != null) {
                            listener.fail("下载失败，请使用浏览器下载");
                        }
                        return;
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and that -1 is passed
                    // to progress as total unchanged.
                    long total = response.body().contentLength();
                    File fileDir = new File(dir);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    File file = new File(filePath);
                    // FileOutputStream truncates an existing file, so an earlier download at the
                    // same path is overwritten rather than appended to.
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (listener != null) {
                            listener.progress(total, sum);
                        }
                        Log.e("ssssssssssprogress:", sum + "," + total);
                    }
                    // Completion is reported when every announced byte arrived, or when the length
                    // was unknown (-1) and the stream simply ended. A body shorter than its
                    // announced length ends without onComplete or fail.
                    if ((sum == total || total == -1) && listener != null) {
                        listener.onComplete(filePath);
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.fail("下载失败，请使用浏览器下载");
                    }
                } finally {
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                }
            }

        });


    }

    /*
     *  自己服务器的方法回调登录
     * **/
    public static void login(String url, HashMap<String, String> param, Callback callback) {
        // Builds the shared client only if no earlier call has; see mClient for why the first
        // builder's settings stick.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // With a known context and no network, the call ends after the toast and callback is never
        // invoked. With a null context the check is skipped and the request is attempted anyway.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (param != null) {
            Set<String> uploadKeys = param.keySet();
            if (param.size() > 0) {
                for (String key : uploadKeys) {
                    // Entries whose value is null or empty are left out, so {a=1, b=} posts only
                    // a=1; fields follow HashMap iteration order.
                    if (TextUtils.isEmpty(param.get(key))) {
                        continue;
                    }
                    formBodyBuilder.add(key, param.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        FormBody body = formBodyBuilder.build();
        Request request = new Request.Builder().addHeader("Cache-Control", "no-cache").url(url).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures pass straight to the caller's callback, on OkHttp's thread.
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.header("Set-Cookie");
                // Only Set-Cookie headers that mention jeesite.session.id matter; a response
                // without one is closed and reported through the caller's onFailure.
                List<String> ls = response.headers("Set-Cookie");
                String session = "";
                if (ls != null && ls.size() > 0) {
                    for (String header : ls) {
                        if (!TextUtils.isEmpty(header) && header.contains("jeesite.session.id")) {

                            // Keeps the name=value pair before the first attribute, so
                            // "jeesite.session.id=abc; Path=/; HttpOnly" becomes
                            // "jeesite.session.id=abc". It is saved in SpUtils under cookie and in
                            // ContextApplicationLike.cookie.
                            session = header.split(";")[0];
                            SpUtils.putString("cookie", session);
                            PLog.i("manny", " cookie saved");
                            ContextApplicationLike.cookie = session;

                            // Called once per matching header, so a response carrying two such
                            // headers reaches the callback twice, and the session saved last wins.
                            callback.onResponse(call, response);
                        }
                    }
                }
                if (TextUtils.isEmpty(session)) {
                    response.close();
                    callback.onFailure(call, new IOException("no session cookie"));
                }
            }
        });
    }

    /**
     * Fire-and-forget form POST: the body is built as in login, but there is no callback, and only
     * the status code or the exception is logged.
     */
    public static void postFYY(String url, Map<String, String> param) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (param != null) {
            Set<String> uploadKeys = param.keySet();
            if (param.size() > 0) {
                for (String key : uploadKeys) {
                    if (TextUtils.isEmpty(param.get(key))) {
                        continue;
                    }
                    formBodyBuilder.add(key, param.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        FormBody body = formBodyBuilder.build();
        // Unlike login, no Cache-Control header is added here.
        Request request = new Request.Builder().url(url).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("manny", "voidResponse.code() =" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PLog.i("manny", "voidResponse.code() =" + response.code());
                response.close();
            }
        });
    }

    /*
     *  okhttp3 get 请求
     * **/
    public static void httpGet(String url, Callback callback) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        mClient.retryOnConnectionFailure();
        // Sends no Authorization header. The caller's OkHttp callback runs on OkHttp's background
        // thread, so it must switch threads itself before touching views.
        Request request = new Request.Builder().addHeader("Cache-Control", "no-cache").addHeader("app", "true").url(url).build();
        mClient.newCall(request).enqueue(callback);
    }

    /*
     *  自己服务器的方法回调
     * **/
    public <T extends ExecuteBaseBean> void postJson(String url, String json, BeanCallBack<T> doCallBack, Class<T> cl) {
        // Forwards with a null map, so the json string becomes the request body.
        PLog.d("manny", "url=" + url + ",json=" + json);
        post(POST_TYPE_JSON, url, null, json, doCallBack, cl);
    }

    public <T extends ExecuteBaseBean> void post(String url, Map<String, ?> param, BeanCallBack<T> doCallBack, Class<T> cl) {
        PLog.i("manny", "url=" + url + ",params =" + param);
        // Values that are not text (numbers, flags) are sent as their text form.
        Map<String, String> form = null;
        if (param != null) {
            form = new HashMap<>();
            for (Map.Entry<String, ?> entry : param.entrySet()) {
                form.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        // Forwards with POST_TYPE_FROM and a null json, so the map becomes a form body.
        post(POST_TYPE_FROM, url, form, null, doCallBack, cl);
    }

    public <T extends ExecuteBaseBean> void post(final int type, final String url, Map<String, String> param, String json,
                                                 final BeanCallBack<T> doCallBack, final Class<T> cl) {

        // The Handler is created on the caller's thread and bound to that thread's Looper. That
        // thread must have one (normally the main thread), and doCallBack runs there.
        final HttpHandler<T> httpHandler = new HttpHandler<>(doCallBack);
        PLog.i("manny", "url=" + url + ",params =" + param);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        // The in-memory token wins; the copy saved in SpUtils is the fallback when memory holds
        // none. An empty result still goes out as an empty Authorization header.
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
        }
        // Expiry is checked at most once per session: a passing check sets
        // ContextApplicationLike.checkToken, and while that flag stays true later calls skip the
        // check.
        if (!ContextApplicationLike.checkToken && !TextUtils.isEmpty(token)) {
            long token_date = SpUtils.getLong("token_date", 0L);
            int expires_in = SpUtils.getInt("expires_in", 0);
            long current_date = System.currentTimeMillis();
            // token_date is in milliseconds and expires_in in seconds. With a token saved at
            // 1,000,000 and expires_in 7200, the limit is 7,200,000 ms; at 9,000,000 the gap of
            // 8,000,000 exceeds it and the token expires. With no saved date, token_date is 0 and
            // the gap is the whole clock value.
            if (current_date - token_date > expires_in * 1000L) {
                // On expiry the token is cleared in storage and memory and AppManagerEvent(1) is
                // posted, yet this request is still sent with an empty Authorization header.
                SpUtils.putString("token", "");
                ContextApplicationLike.token = "";
                PLog.d("token_post失效");
                token = "";
                EventBus.getDefault().post(new AppManagerEvent(1));
            } else {
                ContextApplicationLike.checkToken = true;
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody body;
        if (type == POST_TYPE_FROM) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            if (param != null) {
                Set<String> uploadKeys = param.keySet();
                if (param.size() > 0) {
                    for (String key : uploadKeys) {
                        if (TextUtils.isEmpty(param.get(key))) {
                            continue;
                        }
                        formBodyBuilder.add(key, param.get(key));
                    }
                }
            }
            body = formBodyBuilder.build();
        } else {
            // json is sent as given; the caller must make sure it is valid JSON for the server.
            body = RequestBody.create(JSON, json);//json为String类型的json数据
        }
        Request request = new Request.Builder()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("app", "true")
                .addHeader("Authorization", token)
                .url(url).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection-level failures become Error 502, while every server response below
                // uses code 50.
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");

                PLog.e("manny", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully once and reused for both the log and the parsing, because
                // an OkHttp body can be consumed only once.
                String responseStr = response.body().string();
                PLog.i("EXECUTE_POST", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200: {
                        try {
                            // On 200 the bean decides. If its code is 0, the bean itself goes to
                            // onSuccess; any other code fails with the bean's msg, or with an
                            // empty message if msg is empty.
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            if (t != null) {
                                int staus = t.getCode();
                                if (staus == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = t;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(t.getMsg())) {
                                        msg.obj = new Error(50, t.getMsg());
                                    } else {
                                        msg.obj = new Error(50, "");
                                    }

                                }
                            } else {
                                msg.what = FAIL;
                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // If parsing into cl throws, the JSON is read loosely: msg is used, or
                            // exception when code is 1 and msg is empty. If that also throws, the
                            // whole body text becomes the error message.
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int status = jsonObject.getInt("code");
                                String exception = jsonObject.getString("msg");
                                if (status == 1 && TextUtils.isEmpty(exception)) {
                                    exception = jsonObject.getString("exception");
                                }
                                responseStr = exception;
                            } catch (Exception e1) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);

                        }

                    }
                    break;
                    case 404: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                    }
                    break;
                    case 500: {
                        msg.what = FAIL;
                        try {
                            // The server's msg is used when the body parses. A null parse result
                            // makes getMsg throw, which also falls back to the fixed text.
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "服务器内部错误");
                        }

                    }
                    break;
                    // Besides building the error, 401 posts AppManagerEvent(1), the same event
                    // sent for an expired token.
                    case 401: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "登录已失效，请重新登录");
                        }
                        EventBus.getDefault().post(new AppManagerEvent(1));
                    }
                    break;
                    case 503: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                    }
                    break;
                    // Any other status, such as 201 or 403, uses the body's msg, or failing that
                    // the numeric status as text, e.g. "403".
                    default: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "" + code);
                        }
                    }

                }
                // Exactly one message is sent per response, so the callback receives exactly one
                // of onSuccess or onFail.
                httpHandler.sendMessage(msg);
            }
        });
    }


    /**
     * Sends a DELETE with the current token as Authorization and maps the response exactly as post
     * does. It skips the once-per-session expiry check and sends no app header.
     */
    public <T extends ExecuteBaseBean> void postDelete(final int type, final String url, HashMap<String, String> param, String json,
                                                       final BeanCallBack<T> doCallBack, final Class<T> cl) {

        final HttpHandler<T> httpHandler = new HttpHandler<>(doCallBack);
        PLog.i("manny", "url=" + url + ",params =" + param);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
        }
        mClient.retryOnConnectionFailure();

        // No body is attached; delete() with no argument sends a plain DELETE.
        Request request = new Request.Builder()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("Authorization", token)
                .url(url).delete().build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");

                PLog.e("manny", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("EXECUTE_POST", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200: {
                        try {
                            // Same status mapping as post: bean code 0 succeeds, any other outcome
                            // becomes an Error with code 50, and connection failures become Error
                            // 502.
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            if (t != null) {
                                int staus = t.getCode();
                                if (staus == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = t;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(t.getMsg())) {
                                        msg.obj = new Error(50, t.getMsg());
                                    } else {
                                        msg.obj = new Error(50, "");
                                    }

                                }
                            } else {
                                msg.what = FAIL;
                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int status = jsonObject.getInt("code");
                                String exception = jsonObject.getString("msg");
                                if (status == 1 && TextUtils.isEmpty(exception)) {
                                    exception = jsonObject.getString("exception");
                                }
                                responseStr = exception;
                            } catch (Exception e1) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);

                        }

                    }
                    break;
                    case 404: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                    }
                    break;
                    case 500: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "服务器内部错误");
                        }

                    }
                    break;
                    case 401: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "登录已失效，请重新登录");
                        }
                        // A rejected token on a delete also posts AppManagerEvent(1), as in post.
                        EventBus.getDefault().post(new AppManagerEvent(1));
                    }
                    break;
                    case 503: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                    }
                    break;
                    default: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "" + code);
                        }
                    }

                }
                httpHandler.sendMessage(msg);
            }
        });
    }

    /*
     *  自己服务器的方法回调
     * **/
    public <T extends ExecuteBaseBean> void get(String url, final BeanCallBack<T> doCallBack, Class<T> cl) {
        // The Handler binds to the calling thread's Looper, so get must be called from a thread
        // that has one; doCallBack runs on that thread.
        final HttpHandler<T> httpHandler = new HttpHandler<>(doCallBack);

        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
        }
        // Same once-per-session expiry check as post, logged with its own message.
        if (!ContextApplicationLike.checkToken && !TextUtils.isEmpty(token)) {
            long token_date = SpUtils.getLong("token_date", 0L);
            int expires_in = SpUtils.getInt("expires_in", 0);
            long current_date = System.currentTimeMillis();
            if (current_date - token_date > expires_in * 1000L) {
                SpUtils.putString("token", "");
                ContextApplicationLike.token = "";
                PLog.d("token_get失效");
                token = "";
                EventBus.getDefault().post(new AppManagerEvent(1));
            } else {
                ContextApplicationLike.checkToken = true;
            }
        }
        mClient.retryOnConnectionFailure();
        // Without a body or method set, OkHttp sends this as a GET.
        Request request = new Request.Builder()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("app", "true")
                .addHeader("Authorization", token)
                .url(url)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("EXECUTE_GET", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200: {
                        try {
                            // The 200 path and every other status are mapped exactly as in post.
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            if (t != null) {
                                int staus = t.getCode();
                                if (staus == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = t;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(t.getMsg())) {
                                        msg.obj = new Error(50, t.getMsg());
                                    } else {
                                        msg.obj = new Error(50, "");
                                    }

                                }
                            } else {
                                msg.what = FAIL;
                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int status = jsonObject.getInt("code");
                                String exception = jsonObject.getString("msg");
                                if (status == 1 && TextUtils.isEmpty(exception)) {
                                    exception = jsonObject.getString("exception");
                                }
                                responseStr = exception;
                            } catch (Exception e1) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);

                        }

                    }
                    break;
                    case 404: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                    }
                    break;
                    case 500: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "服务器内部错误");
                        }

                    }
                    break;
                    case 401: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "登录已失效，请重新登录");
                        }
                        // A 401 posts AppManagerEvent(1) here as well, so any authorized call can
                        // trigger the same re-login handling.
                        EventBus.getDefault().post(new AppManagerEvent(1));
                    }
                    break;
                    case 503: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                    }
                    break;
                    default: {
                        msg.what = FAIL;
                        try {
                            T t = ParseJsonUtils.parseByGson(responseStr, cl);
                            msg.obj = new Error(50, t.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "" + code);
                        }
                    }

                }
                httpHandler.sendMessage(msg);
            }
        });
    }

    /*
     *  自己服务器的方法回调
     * **/
    public <T extends ExecuteBaseBean> void getYQ(String url, String tokenYQ, final BeanCallBack<T> doCallBack, Class<T> cl) {
        final HttpHandler<T> httpHandler = new HttpHandler<>(doCallBack);

        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }

        mClient.retryOnConnectionFailure();
        // Sends the caller's tokenYQ in a header named token instead of Authorization. The stored
        // token is neither read nor checked.
        Request request = new Request.Builder()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("app", "true")
                .addHeader("token", tokenYQ)
                .url(url)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);

                Message msg = new Message();
                try {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    // Every HTTP status is parsed the same way, and a non-null result is always
                    // delivered as success without checking the bean's code. A null result or a
                    // parse exception is delivered to doCallBack as a failure.
                    T t = ParseJsonUtils.parseByGson(responseStr, cl);
                    if (t != null) {
                        msg.what = SUCCESS;
                        msg.obj = t;
                    } else {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "数据解析异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = FAIL;
                    msg.obj = new Error(50, "数据解析异常");
                }
                httpHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Collects the lines of one exchange and logs them as a single entry. The buffer is cleared
     * only on a line starting with "--> POST" and printed at "<-- END HTTP", so lines from other
     * methods are appended to whatever the buffer already holds.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            try {
                // 请求开始
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                }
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
     * Builds a query string: url "a" with {x=1, y=2} gives "a?x=1&y=2", in HashMap iteration
     * order. The final substring drops the trailing & or, for an empty map, the lone ?. Keys and
     * values are appended without URL encoding, so callers must encode them; a null map throws.
     */
    public static String createGetRequestUrl(String url, HashMap<String, String> param) {
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        for (String key : param.keySet()) {
            sb.append(key);
            sb.append("=");
            sb.append(param.get(key));
            sb.append("&");
        }
        String result = sb.substring(0, sb.length() - 1);
        return result;
    }

    /**
     * Authorized GET with the same token handling as get, but onSuccess receives the raw body text
     * instead of a parsed bean.
     */
    public <T extends ExecuteBaseBean> void getCbr(String url, final BeanCallBack<String> doCallBack) {
        final HttpHandler<String> httpHandler = new HttpHandler<>(doCallBack);

        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
        }
        if (!ContextApplicationLike.checkToken && !TextUtils.isEmpty(token)) {
            long token_date = SpUtils.getLong("token_date", 0L);
            int expires_in = SpUtils.getInt("expires_in", 0);
            long current_date = System.currentTimeMillis();
            if (current_date - token_date > expires_in * 1000L) {
                SpUtils.putString("token", "");
                ContextApplicationLike.token = "";
                PLog.d("token_get失效");
                token = "";
                EventBus.getDefault().post(new AppManagerEvent(1));
            } else {
                ContextApplicationLike.checkToken = true;
            }
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder()
                .addHeader("Cache-Control", "no-cache")
                .addHeader("app", "true")
                .addHeader("Authorization", token)
                .url(url)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("EXECUTE_GET", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200: {
                        try {
                            // On 200, any non-empty body counts as success whatever it contains;
                            // an empty body fails with the parse-error text.
                            if (!TextUtils.isEmpty(responseStr)) {
                                msg.what = SUCCESS;
                                msg.obj = responseStr;
                            } else {
                                msg.what = FAIL;

                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int status = jsonObject.getInt("code");
                                String exception = jsonObject.getString("msg");
                                if (status == 1 && TextUtils.isEmpty(exception)) {
                                    exception = jsonObject.getString("exception");
                                }
                                responseStr = exception;
                            } catch (Exception e1) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);

                        }

                    }
                    break;
                    case 404: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                    }
                    break;
                    // For 500, 401 and unlisted statuses msg.obj stays null, so onFail receives a
                    // null Error and must allow for it. A 401 also posts AppManagerEvent(1).
                    case 500: {
                        msg.what = FAIL;


                    }
                    break;
                    case 401: {
                        msg.what = FAIL;
                        EventBus.getDefault().post(new AppManagerEvent(1));
                    }
                    break;
                    case 503: {
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                    }
                    break;
                    default: {
                        msg.what = FAIL;

                    }

                }
                httpHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Moves results from OkHttp's background thread to the thread that created it. As an inner
     * class, each instance also holds a reference to the enclosing HttpExcueWorkUtils.
     */
    private class HttpHandler<T> extends Handler {
        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callback) {
            this.callback = callback;

        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // The unchecked cast holds because post, postDelete, get and getYQ pair
                    // SUCCESS only with a bean of type cl, and getCbr only with a String.
                    callback.onSuccess((T) msg.obj);
                    break;
                case FAIL:
                    // FAIL messages carry an Error, except the null obj that getCbr sends for some
                    // statuses.
                    callback.onFail((Error) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Progress and result callbacks for downloadFile, all invoked on OkHttp's background thread.
     */
    public interface OnProgressListener {

        //下载进度
        void progress(long total, long sum);

        //下载完成
        void onComplete(String path);

        /**
         * Called when the connection or the download fails, with a message that suggests
         * downloading in a browser.
         */
        void fail(String string);
    }
}
