/*
 * Wraps a shared OkHttp client for the app's Shanghai server: typed form and JSON POSTs, a typed
 * GET, a login call, a fire-and-forget form post, a raw GET and a streamed file download. The
 * login call stores the session cookie from the response in ContextApplicationLike.cookieShanghai
 * and in SpUtils under "cookieShanghai". The typed post and get read that cookie back, first from
 * memory and then from preferences, and send it as the Cookie header. Typed responses are parsed
 * by ParseJsonUtils into a GetBaseBean subclass and passed, as SUCCESS or FAIL messages, to an
 * HttpHandler that calls the BeanCallBack. When a typed post gets the server's "timeout" error,
 * loginAgain logs in with stored credentials and resends the same body once.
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
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.events.ReconnectBean;
import com.sylavex.lawwisdom.mvp.login.LoginNewActivitySH;
import com.sylavex.lawwisdom.update.AppUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上海 OkHttp 网络请求工具类
 */
public class HttpWorkUtilsShangHai {
    /**
     * Selects the body type in post(int, ...). POST_TYPE_JSON is 1 and POST_TYPE_FROM is 2, and
     * any value other than POST_TYPE_FROM builds a JSON body.
     */
    private static final int POST_TYPE_JSON = 1;
    private static final int POST_TYPE_FROM = POST_TYPE_JSON + 1;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created when the class loads, so getInstance builds a new one only if this field was
     * cleared. The instance fields cookies and lastReloginTime live on this object, so every
     * caller that goes through getInstance shares the re-login throttle.
     */
    private static HttpWorkUtilsShangHai httpWorkUtils = new HttpWorkUtilsShangHai();
    private static Gson gson;
    /**
     * One client shared by every method except downloadFile. Whichever method runs first builds
     * it, and its timeouts then stay: post uses a 30000 ms connect timeout, while login, postFYY,
     * httpGet and get use 20000 ms, all with a 30 s read timeout.
     */
    private static OkHttpClient mClient;
    /**
     * The what codes that HttpHandler switches on. SUCCESS carries the parsed bean and FAIL
     * carries an Error.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    /**
     * Cookie header value for the current typed request. It is reloaded before each post, get and
     * re-login resend, and because it is a single field on the shared instance it holds whatever
     * the latest call loaded.
     */
    private String cookies;
    /**
     * Wall-clock time in ms of the last re-login started by post. It starts at 0, so the first
     * server timeout always passes the 3000 ms check.
     */
    private long lastReloginTime;

    public static HttpWorkUtilsShangHai getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpWorkUtilsShangHai();
        }
        return httpWorkUtils;
    }

    /**
     * Download callbacks: progress runs after each chunk with the Content-Length and the bytes
     * written so far, fail runs with a user-facing message, and onComplete runs with the target
     * path.
     */
    public static interface  OnProgressListener{
        public void progress(long contentLength ,long current);
        public void fail(String msg);
        public void onComplete(String path);
    }


    /*
    * 下载文件
    * 目标文件夹不存在的时候会自动创建
    * */
    public static void downloadFile(String url, String fileDir,String path,final okhttp3.Callback callback,OnProgressListener listener) {
        // Builds its own client for each download with only a connect timeout, so it leaves
        // mClient alone and keeps OkHttp's default read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("sadsds", "onFailure: 下载失败");
                // Any failure before a response arrives, including a timeout, shows the same text
                // telling the user to download with a browser.
                listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // Reads in 16 KB chunks. Each chunk is written before progress is reported, so sum
                // never exceeds what is already in the file.
                byte[] buf = new byte[16 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // OkHttp returns -1 here when the length is unknown, and the completion check
                    // below treats that case as complete.
                    long total = response.body().contentLength();
                    // 储存下载文件的目标文件夹
                    File dir = null;
                    dir = new File(fileDir);
                    // Creates fileDir with any missing parents. path is opened as given, so it has
                    // to point into a directory that exists by this point.
                    if(!dir.exists()){
                        dir.mkdirs();
                    }

                    File file = new File(path);
                    if(!file.exists()){
                        file.createNewFile();
                    }
                    // Opening without append truncates an existing file, so a repeated download
                    // overwrites the file instead of extending it.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if(listener != null) listener.progress(total,sum);
                        Log.e("ssssssssssprogress:",sum+","+total);
                    }
                    // Completion is reported only when the byte count matches Content-Length, or
                    // when the length is unknown. For example, with a total of 50000, reading
                    // 50000 bytes calls onComplete, but a stream that ends at 48000 calls neither
                    // onComplete nor fail.
                    if (sum == total || total == -1) {
                        if(listener != null) listener.onComplete(path);
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, from creating the file to a failed read or write, ends up
                    // here and gives the generic download-failed message.
                    if(listener != null) listener.fail("下载失败");
                } finally {
                    // The two streams are closed in separate try blocks, so a failure while
                    // closing the input still lets the output close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Both check methods return without throwing, so every certificate chain passes them, and the
     * accepted-issuer list is empty.
     */
    static final X509TrustManager trustAllCert =
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

                @Override
                public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[]{}; }
            };

    /**
     * 登录
     *
     * @param url
     * @param params
     * @param callback
     */
    public static void login(String url, HashMap<String, String> params, Callback callback) {
        // The shared client is built lazily here. If another method built it first, that method's
        // timeouts apply.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        //网络无连接时候不进行连接
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            // This branch is reached only when a context is known and NetWorkUtils reports no
            // network. It shows a toast and returns without calling callback, so the caller gets
            // neither onFailure nor onResponse.
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            Set<String> paramsSet = params.keySet();
            if (params.size() > 0) {
                for (String key : paramsSet) {
                    // Null and empty values are dropped. For example, {userCode=u1, crop=""} posts
                    // only userCode=u1.
                    if (TextUtils.isEmpty(params.get(key))) continue;
                    builder.add(key, params.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .url(url)
                .post(formBody)
                .build();

        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call,e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.header("Set-Cookie");
                List<String> cookies = response.headers("Set-Cookie");
                boolean handled = false;
                if (cookies != null && cookies.size() > 0) {
                    for (String cookie : cookies) {
                        if (!TextUtils.isEmpty(cookie) && cookie.contains("jeesite.session.id")) {
                            // Keeps only the name=value part before the first ';'. For example,
                            // "jeesite.session.id=abc; Path=/" becomes "jeesite.session.id=abc",
                            // which post, get and loginAgain later send back as the Cookie header.
                            String cookies1 = cookie.split(";")[0];
                            // The cookie is stored before the callback runs, so code inside the
                            // caller's onResponse, such as loginAgain's resend, already reads the
                            // new value.
                            SpUtils.putString("cookieShanghai", cookies1);
                            PLog.i("manny"," cookie updated");
                            ContextApplicationLike.cookieShanghai = cookies1;
                            // The caller's callback runs once for each Set-Cookie header that
                            // carries the session id. If the response sets no such cookie, the
                            // callback runs once with the response as it is.
                            handled = true;
                            callback.onResponse(call,response);
                        }
                    }
                }
                if (!handled) {
                    callback.onResponse(call,response);
                }
            }
        });
    }
    /**
     * 表单方式提交，只记录响应结果
     *
     * @param url
     * @param params
     */
    public static void postFYY(String url, Map<String,String> params) {
        // Fire-and-forget form post. It uses the same empty-value filtering as login but sends no
        // Cache-Control or Cookie header, and the outcome only reaches PLog.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        //网络无连接时候不进行连接
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            Set<String> paramsSet = params.keySet();
            if (params.size() > 0) {
                for (String key : paramsSet) {
                    if (TextUtils.isEmpty(params.get(key))) continue;
                    builder.add(key, params.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("manny","voidResponse.code() =" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the status code is logged. The caller has no way to learn whether the post
                // succeeded.
                PLog.i("manny","voidResponse.code() =" + response.code());
            }
        });
    }

    /**
     * 直接异步调用请求接口 不区分 是否成功终止方法
     *
     * @param url
     * @param callback
     */
    public static void httpGet(String url, Callback callback) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        //网络无连接时候不进行连接
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        mClient.retryOnConnectionFailure();
        // Adds the no-cache and app headers but no Cookie. The callback is handed straight to
        // OkHttp, so it runs on OkHttp's background thread and has to consume or close the
        // response itself.
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .build();
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * 以json请求体提交，结果通过 callback 返回
     *
     * @param url
     * @param json
     * @param callback
     * @param beanClazz
     */
    public <T extends GetBaseBean> void postJson(String url, String json, BeanCallBack<T> callback, Class<T> beanClazz) {
        PLog.d("manny", "url=" + url + ",json=" + json);
        // params is null on this path. The JSON string becomes the body unchanged, and its full
        // text is logged above.
        post(POST_TYPE_JSON, url, null, json, callback, beanClazz);
    }

    /**
     * from表单 请求网络数据
     *
     * @param url
     * @param params
     * @param callback
     * @param beanClazz
     * @param <T>
     */
    public <T extends GetBaseBean> void post(String url, Map<String, String> params, BeanCallBack<T> callback, Class<T> beanClazz) {
        PLog.i("manny", "url=" + url + ",params =" + params);
        // json is null on this path, so only the non-empty entries of params reach the form body.
        post(POST_TYPE_FROM, url, params, null, callback, beanClazz);
    }

    /**
     * 以表单或json方式 请求网络数据
     *
     * @param posttypeJson
     * @param url
     * @param params
     * @param json
     * @param callback
     * @param beanClazz
     * @param <T>
     */
    public <T extends GetBaseBean> void post(int posttypeJson, String url, Map<String, String> params, String json, BeanCallBack<T> callback, Class<T> beanClazz) {
        // The handler is created on the calling thread. Handler's no-argument constructor binds to
        // that thread's Looper, so the callback runs there, and the caller must be on a thread
        // that has a Looper, such as the main thread.
        final HttpHandler<T> httpHandler = new HttpHandler<>(callback);
        final String finalUrl = url;
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        //网络无连接时候不进行连接
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            // With no network the method returns here, and the callback is never called.
            return;
        }
        // The in-memory cookie set by login takes priority. The preference copy keeps the session
        // across process restarts, and "" is used when neither is set.
        cookies = ContextApplicationLike.cookieShanghai;
        if(TextUtils.isEmpty(cookies)){
            cookies = SpUtils.getString("cookieShanghai","");
        }

        PLog.d(" cookie =" + (TextUtils.isEmpty(cookies) ? "empty" : "set"));
        mClient.retryOnConnectionFailure();
        //构造请求体
        RequestBody requestBody;
        if (posttypeJson == POST_TYPE_FROM) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                Set<String> paramsSet = params.keySet();
                if (params.size() > 0) {
                    for (String key : paramsSet) {
                        if (TextUtils.isEmpty(params.get(key))) continue;
                        builder.add(key, params.get(key));
                    }
                }
            }
            requestBody = builder.build();
        } else {
            requestBody = RequestBody.create(JSON, json);
        }
        // Captured only so that onResponse can log how long the round trip took.
        long timeMillis = System.currentTimeMillis();
        PLog.i("manny","imeMillis currentTimeMillis...." + timeMillis);
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .header("Cookie", cookies)
                .url(finalUrl)
                .post(requestBody)
                .build();
        // Kept so that loginAgain can resend exactly the same body after a re-login.
        final RequestBody finalRequestBody = requestBody;
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure, whatever its cause, becomes Error(502) with the generic
                // network-or-server text.
                Message message = new Message();
                message.what = HttpWorkUtilsShangHai.FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                PLog.e("manny", "url=" + finalUrl + ",e =" + e.getMessage());
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long responseTimeMillis = System.currentTimeMillis();
                PLog.i("manny","imeMillis onResponseTimeMillis...." + responseTimeMillis);
                PLog.i("manny","imeMillis timeMillis...." + (responseTimeMillis - timeMillis));
                // string() reads the whole body and closes it, so the body can be read only once.
                // The same text feeds both the parser and the fallback below.
                String responseStr = response.body().string();
                PLog.i("manny", "url=" + finalUrl + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                Message message = new Message();
                try {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    T t = ParseJsonUtils.parseByGson(responseStr, beanClazz);
                    // A server-reported "timeout" starts a re-login followed by one resend.
                    // A timeout that does not re-login, and "kelledSession", go on to the FAIL message
                    // below, with the server message.
                    if (t.iserror) {
                        PLog.i("manny", t.message);
                        if ("timeout".equals(t.errorCode)) {
                            // Timeouts within 3000 ms of the last re-login do not log in again. For
                            // example, with timeouts at 0 ms and 1200 ms, only the first logs in
                            // again, and the second caller gets a failure.
                            if (System.currentTimeMillis() - lastReloginTime > 3000) {
                                lastReloginTime = System.currentTimeMillis();
                                // The still-unsent message and the same handler go to loginAgain,
                                // so the caller receives the outcome of the re-login or the resend
                                // instead of this response.
                                loginAgain(message, httpHandler, mClient, finalUrl, finalRequestBody, beanClazz);
                                return;
                            }
                        } else if ("kelledSession".equals(t.errorCode)) {
                            // This branch only logs when the Shanghai login screen is not open. It
                            // then falls through to the FAIL message like any other server error.
                            if (!ActivityManagerUtil.isActivityExist(LoginNewActivitySH.class)) {
                                PLog.e("kelledSession");
                            }
                        }
                    }

                    if (t == null || t.iserror) {
                        message.what = FAIL;
                        String mess = "";
                        if (t != null) {
                            mess = "" + t.message;
                        }
                        // The server's message is passed on unchanged with code 50. For example,
                        // message "bad param" gives Error(50, "bad param"), whereas get adds a
                        // prefix to its messages.
                        message.obj = new Error(50, "" + mess);
                        httpHandler.sendMessage(message);
                    } else {
                        message.what = SUCCESS;
                        message.obj = t;
                        httpHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    try {
                        // Fallback for a body the typed parse could not handle. If iserror is true
                        // and message is empty, the "exception" field is used; otherwise message
                        // is used. If any of these lookups throws, responseStr keeps the raw body,
                        // so a non-JSON error page becomes the error text.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        boolean iserror = jsonObject.getBoolean("iserror");
                        String errorMessage = jsonObject.getString("message");
                        if (iserror && TextUtils.isEmpty(errorMessage)) {
                            responseStr = jsonObject.getString("exception");
                        } else {
                            responseStr = errorMessage;
                        }
                    } catch (Exception e2) {
                    }
                    message.what = FAIL;
                    message.obj = new Error(50, responseStr + "");
                    httpHandler.sendMessage(message);
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Same cookie and handler flow as post, but as a GET. It has no timeout re-login and adds a
     * prefix to its error messages.
     */
    public <T extends GetBaseBean> void get(String url, BeanCallBack<T> callback, Class<T> beanClazz) {
        final HttpHandler<T> httpHandler = new HttpHandler<>(callback);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        //网络无连接时候不进行连接
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            // With no network the method returns here, and the callback is never called.
            return;
        }
        // Uses the same lookup order as post: the memory cookie first, then the preference copy,
        // then "".
        cookies = ContextApplicationLike.cookieShanghai;
        if(TextUtils.isEmpty(cookies)){
            cookies = SpUtils.getString("cookieShanghai","");
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .header("Cookie", cookies)
                .url(url)
                .build();

        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = HttpWorkUtilsShangHai.FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                Message message = new Message();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                try {
                    if (gson == null) {
                        gson = new Gson();
                    }
                    T t = ParseJsonUtils.parseByGson(responseStr, beanClazz);
                    if (t == null || t.iserror) {
                        message.what = FAIL;
                        String mess = "";
                        if (t != null) {
                            // A server error becomes the error prefix followed by the server's
                            // message. A null parse result gets the prefix alone.
                            mess = "发生错误：" + t.message;
                        } else {
                            mess = "发生错误：";
                        }
                        message.obj = new Error(50, "" + mess);
                        httpHandler.sendMessage(message);
                    } else {
                        message.what = SUCCESS;
                        message.obj = t;
                        httpHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    message.what = FAIL;
                    // A parse failure gives a fixed text and not the server's message, unlike
                    // post's fallback, which digs the message out of the raw JSON.
                    message.obj = new Error(50, "发生错误");
                    httpHandler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One HttpHandler is made for each request and holds that request's callback. Messages posted
     * from OkHttp threads are delivered on the Looper the handler was created on.
     */
    private class HttpHandler<T> extends Handler {
        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only SUCCESS and FAIL are handled, and any other what value is ignored.
            switch (msg.what) {
                case SUCCESS:
                    // The cast holds because SUCCESS messages are built only with a bean parsed as
                    // the requested class T.
                    callback.onSuccess((T) msg.obj);
                    break;
                case FAIL:
                    callback.onFail((Error) msg.obj);
                    break;
            }
        }
    }

    /**
     * 会话超时的时候重新登录，成功后重发原请求
     *
     * @param message
     * @param httpHandler
     * @param mClient
     * @param url
     * @param requestBody
     * @param beanClazz
     * @param <T>
     */
    private <T extends GetBaseBean> void loginAgain(Message message, final HttpHandler<T> httpHandler, OkHttpClient mClient, final String url, final RequestBody requestBody, final Class<T> beanClazz) {
        // Credentials come from encrypted preferences. If the username or court id is empty, the
        // method reports a failure to the original caller and returns.
        final String username = AESSPUtils.getString(Constants.USERNAME, "");
        String password = AESSPUtils.getString(Constants.PASSWORD_A, "");
        String corpId = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        HashMap<String, String> loginParams = new HashMap<>();
        // The login form carries a fixed jumpfrom value, the stored court id as crop, the device
        // number and the stored username as userCode.
        loginParams.put("jumpfrom", "jumpfromshanghai");
        loginParams.put("crop", corpId);
        // 设备号
        loginParams.put("device", Utils.getDivicesNumbr(AppUtils.getContext()));
        loginParams.put("userCode", username);
        // The check runs after the parameters are built. On failure, post's unsent message carries
        // the error to the original caller.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(corpId)) {
            message.what = FAIL;
            message.obj = new Error(50, "登录信息缺失，请重新登录");
            httpHandler.sendMessage(message);
            return;
        }
        // login stores the new cookie before calling this callback. As noted in login, the
        // callback may run more than once for a single response.
        login(Constants.LOGIN_USER_SH, loginParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                message.what = FAIL;
                message.obj = new Error(50, "网络或服务器异常");
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String loginJson = response.body().string();
                PLog.i("manny", "loginAgain" + " login json =" + loginJson);
                // The body has already been read into loginJson, so the response is closed before
                // parsing.
                response.close();
                try {
                    JSONObject jsonObject = new JSONObject(loginJson);
                    // Success is judged from the login JSON's "iserror" flag. Without that field,
                    // a JSONException is thrown, and the caller gets a failure.
                    boolean iserror = jsonObject.getBoolean("iserror");
                    if (iserror) {
                        message.what = FAIL;
                        // A rejected login passes the server's own message to the original caller.
                        message.obj = new Error(50, jsonObject.getString("message"));
                        httpHandler.sendMessage(message);
                    } else {
                        // A ReconnectBean event goes to the default EventBus before the resend
                        // starts.
                        EventBus.getDefault().post(new ReconnectBean(1001));
                        // The cookie is reloaded so that the resend carries the session that login
                        // just stored.
                        cookies = ContextApplicationLike.cookieShanghai;
                        if(TextUtils.isEmpty(cookies)){
                            cookies = SpUtils.getString("cookieShanghai","");
                        }
                        // Rebuilds the request with the original URL, the same headers and the
                        // same RequestBody object as the first post.
                        Request request = new Request.Builder()
                                .header("Cache-Control", "no-cache")
                                .header("app", "true")
                                .header("Cookie", cookies)
                                .url(url)
                                .post(requestBody)
                                .build();
                        // mClient here is the shared client passed in from post, not a new one.
                        mClient.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Message message = new Message();
                                message.what = HttpWorkUtilsShangHai.FAIL;
                                message.obj = new Error(502, "网络或服务器异常");
                                httpHandler.sendMessage(message);
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String responseStr = response.body().string();
                                PLog.i("manny", "url=" + url + ",loginAgain responseStr =" + responseStr);
                                Message message = new Message();
                                try {
                                    if (gson == null) {
                                        gson = new Gson();
                                    }
                                    // The resend does not check for timeout. A second timeout
                                    // becomes an ordinary prefixed failure, so each original
                                    // request triggers at most one re-login.
                                    T t = ParseJsonUtils.parseByGson(responseStr, beanClazz);
                                    if (t == null || t.iserror) {
                                        message.what = FAIL;
                                        String mess = "";
                                        if (t != null) {
                                            mess = "发生错误：" + t.message;
                                        } else {
                                            mess = "发生错误：";
                                        }
                                        message.obj = new Error(50, "" + mess);
                                        httpHandler.sendMessage(message);
                                    } else {
                                        message.what = SUCCESS;
                                        message.obj = t;
                                        httpHandler.sendMessage(message);
                                    }
                                } catch (Exception e) {
                                    String mess = "";
                                    try {
                                        // 按基础类型再解析一次，取出错误信息
                                        GetBaseBean t = ParseJsonUtils.parseByGson(responseStr, GetBaseBean.class);

                                        mess = "" + t.message;
                                    } catch (Exception e2) {
                                    }
                                    message.what = FAIL;
                                    message.obj = new Error(50, "" + mess);
                                    httpHandler.sendMessage(message);
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A login body that is not JSON, or that has no "iserror" or needed "message"
                    // field, is reported as the generic network-or-server error.
                    message.what = FAIL;
                    message.obj = new Error(50, "网络或服务器异常");
                    httpHandler.sendMessage(message);
                }
            }
        });

    }
}
