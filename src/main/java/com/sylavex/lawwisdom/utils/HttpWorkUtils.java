/*
 * Wraps OkHttp for the app's server calls: form and JSON posts, gets, a login that captures the
 * session cookie, and file downloads with progress. Every request method except downloadFile
 * lazily creates one shared static client, gives up with a toast when a context is present and the
 * network check fails, and then enqueues the call asynchronously. login and postLogin2 store the
 * "jeesite.session.id" cookie both in SpUtils and in ContextApplicationLike.cookie, and post and
 * get later read it back into a Cookie header, so those headers carry a session only after a login
 * has stored one. post and get pass their results through an HttpHandler, which calls onSuccess or
 * onFail on the looper thread that made the request.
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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivity;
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

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpWorkUtils {
    /**
     * Created by whichever request method runs first, so its timeouts depend on that caller: post
     * and postLogin2 build it with a 30 s connect timeout, the others with 20 s, and every later
     * call reuses it unchanged.
     */
    private static OkHttpClient mClient;
    /**
     * Content type for the JSON bodies sent by post (POST_TYPE_JSON) and postLogin2.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily in the post and get response handlers, while the parsing itself goes through
     * ParseJsonUtils.parseByGson.
     */
    private static Gson gson;
    /**
     * Time of the last accepted "timeout" error in post; it only moves forward once more than 3000
     * ms have passed since its previous value.
     */
    private long system;
    /**
     * Reloaded at the start of each post and get from ContextApplicationLike.cookie, falling back
     * to the value stored in SpUtils, then sent as the Cookie header.
     */
    private String cookies;
    /**
     * Message codes that HttpHandler.handleMessage switches on; any other code is ignored.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    /**
     * Created eagerly, so getInstance returns this same object, and its instance fields are shared
     * by every caller.
     */
    private static HttpWorkUtils httpWorkUtils = new HttpWorkUtils();
    /**
     * Values for the type argument of post; any value other than POST_TYPE_FROM sends the json
     * string as the body.
     */
    private static final int POST_TYPE_JSON = 1;
    private static final int POST_TYPE_FROM = 2;
    /**
     * 信任所有证书
     */
    final static X509TrustManager trustAllCert = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };


    /**
     * Hands out the shared instance needed for the non-static post, postJson and get methods.
     */
    public static HttpWorkUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpWorkUtils();
        }
        return httpWorkUtils;
    }

    /**
     * 登陆请求
     */
    public static void login(String url, HashMap<String, String> params, final Callback callback) {
        // Posts params as a form with no Cookie header, copies any session cookie from the
        // response, then hands the untouched response to the caller on OkHttp's background thread,
        // where the caller must read and close it. If the network check fails, the callback is
        // never called.
        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        // Entries with null or empty values are dropped, so {"user":"a","pwd":""} sends only
        // user=a; a null or empty map gives an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            Set<String> set = params.keySet();
            if (params.size() > 0) {
                for (String key : set) {
                    if (TextUtils.isEmpty(params.get(key)))
                        continue;
                    builder.add(key, params.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody body = builder.build();
        Request request = new Request.Builder().header("Cache-Control", "no-cache").url(url)
                .post(body).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                response.header("Set-Cookie");
                // 保存服务端返回的 jeesite.session.id 会话 cookie
                List<String> list = response.headers("Set-Cookie");
                // Each matching header overwrites the stored value, so if several contain the
                // session id the last one wins. Only the part before the first ';' is kept:
                // "jeesite.session.id=abc; Path=/; HttpOnly" becomes "jeesite.session.id=abc",
                // which is the exact form later sent as the Cookie header.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {

                        if (!TextUtils.isEmpty(list.get(i)) && list.get(i).contains("jeesite.session.id")) {
                            String cookie = list.get(i).split(";")[0];

                            // Persisted for later launches and also cached in memory; post and get
                            // read the memory copy first.
                            SpUtils.putString("cookie", cookie);
                            PLog.i("manny", " cookie saved");
                            ContextApplicationLike.cookie = cookie;
                        }
                    }
                }
                // The callback runs once per response, whether or not a session cookie was found.
                callback.onResponse(call, response);


            }
        });
    }

    /**
     * Uses its own client with only a 30 s connect timeout, separate from mClient, and runs no
     * network check. fileDir is the directory that gets created, while the file is opened at
     * fileName, so fileName must be a full path. The listener is called on OkHttp's background
     * thread, so it must not touch views directly.
     */
    public static void downloadFile(String url, String fileDir, String fileName, Callback callback, final OnProgressListener listener) {
        //这个是非ui线程回调，不可直接操作UI
        final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS).build();
        // 创建请求
        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("sadsds", "onFailure: 下载失败");
                listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Each read writes up to 16384 bytes and then reports the running sum, so a
                // 40000-byte body takes at least three reads, reporting sums such as 16384, 32768
                // and 40000.
                byte[] buf = new byte[1024 * 16];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and every progress call
                    // then gets -1 as total.
                    long total = response.body().contentLength();
                    File dir = new File(fileDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // FileOutputStream truncates an existing file, so a leftover partial download
                    // at the same path is overwritten, not appended to.
                    File file = new File(fileName);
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
                    // Completion is reported only when the bytes read match Content-Length, or the
                    // length is unknown (-1). A short body reports fail.
                    // Exceptions in this block are printed and reported to the listener as fail.
                    if (sum == total || total == -1) {
                        if (listener != null) {
                            listener.onComplete(fileName);
                        }
                    } else if (listener != null) {
                        listener.fail("下载失败");
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.fail("下载失败");
                    }
                } finally {
                    // Runs after both success and failure so both streams are closed; an error
                    // closing the input stream is dropped silently.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * onComplete receives the fileName passed to downloadFile; progress receives the total length
     * (-1 if unknown) and the bytes written so far.
     */
    public interface OnProgressListener {
        void onComplete(String apkPath);  //完成
        void progress(long total, long progress);   //当前进度
        void fail(String msg);
    }


    /**
     * Form post whose outcome is only logged: it sends no Cookie or app headers, and the response
     * is closed without its body being read so the connection can be released.
     */
    public static void postFYY(String url, Map<String, String> map) {

        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null) {
            Set<String> set = map.keySet();
            if (map.size() > 0) {
                for (String key : set) {
                    if (TextUtils.isEmpty(map.get(key)))
                        continue;
                    builder.add(key, map.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody body = builder.build();
        Request request = new Request.Builder().url(url)
                .post(body).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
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

    /**
     * Sends the no-cache and app headers but no Cookie header; the callback is passed straight to
     * OkHttp, so it runs on OkHttp's thread and owns the response.
     */
    public static void httpGet(String url, final Callback callback) {
        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(30, TimeUnit.SECONDS).build();

        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder().header("Cache-Control", "no-cache").header("app", "true").url(url).build();
        Call call = mClient.newCall(request);
        call.enqueue(callback);
    }


    /**
     * Sends json verbatim as the body with the JSON media type; tClass is the bean type the
     * response is parsed into.
     */
    public <T extends GetBaseBean>void postJson(String url, String json, BeanCallBack<T> callback, Class<T> tClass) {

        PLog.d("manny", "url=" + url + ",json=" + json);
        post(POST_TYPE_JSON,url, null, json, callback, tClass);
    }

    /**
     * Form variant of the shared post; the params follow the same empty-value filtering as login.
     */
    public <T extends GetBaseBean>void post(String url, Map<String, String> params, BeanCallBack<T> callback, Class<T> tClass) {

        PLog.i("manny","url="+url+",params ="+params);
        post(POST_TYPE_FROM,url, params, null, callback, tClass);
    }

    /**
     * Builds the body by type, attaches the stored session cookie, and reports through an
     * HttpHandler created here. A no-argument Handler binds to the calling thread's Looper, so
     * this must be called on a thread that has one, and the callback then runs on that thread.
     */
    public <T extends GetBaseBean> void post(int type,String url, Map<String, String> params, String json, BeanCallBack<T> callback, final Class<T> tClass) {

        // Created before the network check, so when the check fails nothing is sent and the
        // callback never hears back.
        final HttpHandler<T> httpHandler = new HttpHandler<T>(callback);
        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();

        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        // Memory copy first, then the persisted one; if no login has stored a cookie, the header
        // is sent with an empty value.
        cookies = ContextApplicationLike.cookie;
        if (TextUtils.isEmpty(cookies)) {
            cookies = SpUtils.getString("cookie", "");

        }
        PLog.d( " cookie loaded");
        RequestBody body=null;
        mClient.retryOnConnectionFailure();
        if(type==POST_TYPE_FROM){
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                Set<String> set = params.keySet();
                if (params.size() > 0) {
                    for (String key : set) {
                        if (TextUtils.isEmpty(params.get(key)))
                            continue;
                        builder.add(key, params.get(key));
                    }
                }
            }
            body = builder.build();
        }else {
            body = RequestBody.create(JSON, json);
        }
        // Start time kept only so onResponse can log the elapsed milliseconds.
        long timeMillis = System.currentTimeMillis();
        PLog.i("manny", ("imeMillis currentTimeMillis...." + timeMillis));
        Request request = new Request.Builder().header("Cache-Control", "no-cache").header("app", "true").header("Cookie", cookies).url(url)
                .post(body).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as timeouts or no route report 502 with a fixed message;
                // HTTP error statuses arrive in onResponse and are parsed like any other body.
                Message message = new Message();
                message.what = FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                PLog.e("manny","url="+url+",e ="+e.getMessage());
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long timeMillis2 = System.currentTimeMillis();
                PLog.i("manny","imeMillis onResponseTimeMillis...."+timeMillis2);
                long l = timeMillis2 - timeMillis;
                PLog.i("manny", ("imeMillis timeMillis...." + l));
                // string() reads the whole body into memory and closes it, and the text is reused
                // below for both the bean parse and the fallback parse.
                final String s = response.body().string();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + s);
                Message message = new Message();


                try {
                    if (gson == null)
                        gson = new Gson();
                    // Success needs a non-null bean with iserror false; everything else becomes a
                    // FAIL message.
                    GetBaseBean bean = ParseJsonUtils.parseByGson(s, tClass);


                    // A "timeout" error only advances system, at most once per 3 s, and
                    // "kelledSession" only logs when LoginNewActivity is not open.
                    if (bean.iserror) {
                        PLog.i("manny", bean.message);
                        // The "timeout" and "kelledSession" error codes go on to the FAIL message
                        // below, with the server message.
                        if ("timeout".equals(bean.errorCode)) {
                            if (System.currentTimeMillis() - system > 3000) {
                                system = System.currentTimeMillis();
                            }
                        } else if ("kelledSession".equals(bean.errorCode)) {
                            if (!ActivityManagerUtil.isActivityExist(LoginNewActivity.class)) {
                                PLog.e("kelledSession");
                            }
                        }
                    }


                    if (bean != null && !bean.iserror) {
                        message.what = SUCCESS;
                        message.obj = bean;

                        httpHandler.sendMessage(message);

                    } else {
                        message.what = FAIL;
                        String error = "";
                        if (bean != null) {

                            error = error + bean.message;

                        }

                        // Error code 50 carries the server message as is; get uses the same code
                        // but prefixes its message.
                        message.obj = new Error(50, error);

                        httpHandler.sendMessage(message);
                    }
                } catch (Exception j) {
                    // Fallback when bean parsing throws: the raw body is read as JSON, so
                    // {"iserror":true,"message":"","exception":"NPE"} gives "NPE" and
                    // {"iserror":false,"message":"ok"} gives "ok"; if the body is not JSON or a
                    // key is missing, the error stays the raw body text.
                    String error = s;
                    try {
                        JSONObject responeJsonObject = new JSONObject(s);
                        boolean iserror = responeJsonObject.getBoolean("iserror");
                        String msg = responeJsonObject.getString("message");
                        if (iserror && TextUtils.isEmpty(msg)) {
                            error = responeJsonObject.getString("exception");
                        } else {
                            error = msg;
                        }
                    } catch (Exception e) {

                    }
                    message.what = FAIL;
                    message.obj = new Error(50, "" + error);
                    httpHandler.sendMessage(message);
                    j.printStackTrace();
                }


            }
        });
    }

    /**
     * Same flow as post but with a GET and no elapsed-time logging; a failed bean gives its
     * message after the "发生错误：" prefix, and a parse exception gives a fixed message.
     */
    public <T extends GetBaseBean> void get(String url, BeanCallBack<T> callback, final Class<T> tClass) {
        final HttpHandler<T> httpHandler = new HttpHandler<T>(callback);
        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        cookies = ContextApplicationLike.cookie;
        if (TextUtils.isEmpty(cookies)) {
            cookies = SpUtils.getString("cookie", "");
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder().header("Cache-Control", "no-cache").header("app", "true").header("Cookie", cookies).url(url).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Message message = new Message();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + s);
                try {

                    if (gson == null)
                        gson = new Gson();
                    GetBaseBean bean = ParseJsonUtils.parseByGson(s, tClass);
                    if (bean != null && !bean.iserror) {
                        message.what = SUCCESS;
                        message.obj = bean;
                        httpHandler.sendMessage(message);

                    } else {
                        message.what = FAIL;
                        String error = "发生错误：";
                        if (bean != null) {
                            error = error + bean.message;
                        }
                        message.obj = new Error(50, "" + error);
                        httpHandler.sendMessage(message);
                    }
                } catch (Exception j) {
                    message.what = FAIL;
                    message.obj = new Error(50, "发生错误");
                    httpHandler.sendMessage(message);
                    j.printStackTrace();
                }


            }
        });
    }

    /**
     * Sends the current user info as JSON with the gen3 header and reports to no caller; its only
     * effect is storing the session cookie, and a transport failure produces no log or callback.
     */
    public static void postLogin2(String url) {
        if (mClient == null)
            mClient = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        mClient.retryOnConnectionFailure();
        HashMap<String, String> params = new HashMap<>();
        Gson gson = new Gson();
        // The user info is serialized to a JSON string first, so in the outer JSON it appears as
        // an escaped string value, not as a nested object.
        params.put("gen3User", gson.toJson(ContextApplicationLike.getExecueUserInfo().getUser_info()));
        params.put("dp", ContextApplicationLike.getExecueUserInfo().getUser_info().getDp());
        params.put("provinceCourtCode", ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode());
        params.put("provinceCourtName", ContextApplicationLike.getExecueUserInfo().getProvinceCourtName());

        String json = gson.toJson(params);
        PLog.e("登录2.0：：：：：：：："+json);
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder().header("Cache-Control", "no-cache").header("app", "true").header("gen3", "true").url(url)
                .post(body).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                PLog.i("manny", "url2.0=" + url + ",response,code= " + response.code() + ",responseStr =" + s);

                // Same extraction as login: the part before the first ';' of each Set-Cookie
                // holding the session id replaces the stored cookie.
                List<String> list = response.headers("Set-Cookie");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i)) && list.get(i).contains("jeesite.session.id")) {
                            String cookie = list.get(i).split(";")[0];

                            SpUtils.putString("cookie", cookie);
                            PLog.i("manny", "2.0 cookie saved");
                            ContextApplicationLike.cookie = cookie;

                        }
                    }
                }

            }
        });
    }

    //处理去数据
    private class HttpHandler<T> extends Handler {
        /**
         * Receives the result for exactly one request, since post and get create a new handler per
         * call.
         */
        private BeanCallBack<T> mCallback;

        public HttpHandler(BeanCallBack<T> callback) {
            mCallback = callback;
        }

        /**
         * Runs on the handler's looper thread. The SUCCESS object is cast to T unchecked, which
         * holds because post and get only send a bean parsed with tClass; FAIL always carries an
         * Error.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    mCallback.onSuccess((T) msg.obj);
                    break;

                case FAIL:
                    mCallback.onFail((Error) msg.obj);
                    break;

                default:
                    break;
            }


        }
    }

}
