/*
 * Every form request is built by formRequest, so all posts share its header and its skipping of
 * empty values. The session cookie that login saves is the one that post later sends, so legacy
 * posts carry a session only after a legacy login has succeeded. Downloads stream to disk on the
 * same shared client.
 */
package com.sylavex.lawwisdom.utils;

import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.update.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form posts whose raw OkHttp response the caller reads itself: the token login of the 3.0
 * server (loginExcute), the session login of the legacy server (login, which keeps the
 * jeesite.session.id cookie) and legacy posts sent with that cookie. Callbacks run on OkHttp's
 * thread.
 */
public class HttpConnectionUtils {
    /**
     * One client serves every call here: 20 seconds to connect and 30 seconds between reads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public static void loginExcute(String url, Map<String, ?> params, Callback callback) {
        client.newCall(formRequest(url, params).header("app", "true").build()).enqueue(callback);
    }

    public static void login(String url, Map<String, ?> params, final Callback callback) {
        client.newCall(formRequest(url, params).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Each Set-Cookie header is scanned and only the session one is kept. Splitting on
                // ";" keeps the name=value part and drops attributes, so "jeesite.session.id=abc;
                // Path=/" becomes "jeesite.session.id=abc". It is saved both in memory and in
                // preferences.
                for (String header : response.headers("Set-Cookie")) {
                    if (header.contains("jeesite.session.id")) {
                        String cookie = header.split(";")[0];
                        SpUtils.putString("cookie", cookie);
                        ContextApplicationLike.cookie = cookie;
                    }
                }
                // The response is handed on unread, so the caller still reads and closes its body.
                callback.onResponse(call, response);
            }
        });
    }

    public static void post(String url, Map<String, ?> params, Callback callback) {
        // The in-memory cookie comes first, then the saved copy; the value is an empty string when
        // neither holds one.
        String cookie = ContextApplicationLike.cookie;
        if (TextUtils.isEmpty(cookie)) {
            cookie = SpUtils.getString("cookie", "");
        }
        client.newCall(formRequest(url, params).header("app", "true").header("Cookie", cookie).build())
                .enqueue(callback);
    }

    private static Request.Builder formRequest(String url, Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values and empty text are left out, so such a parameter is absent rather
                // than sent empty; other values are sent through toString.
                if (entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())) {
                    builder.add(entry.getKey(), entry.getValue().toString());
                }
            }
        }
        return new Request.Builder().url(url).header("Cache-Control", "no-cache").post(builder.build());
    }

    /**
     * Downloads url into the file filePath (a whole path; fileDir is created first). The callback
     * may be null; the listener hears progress, the end or the failure.
     */
    public static void downloadFile(String url, final String fileDir, final String filePath,
                                    final Callback callback, final OnProgressListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback only hears connection failures; a response that arrives is reported
                // to the listener alone.
                if (callback != null) callback.onFailure(call, e);
                if (listener != null) listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // A non-2xx reply closes the response and reports its code before any
                    // directory or file is made.
                    response.close();
                    if (listener != null) listener.fail("下载失败：" + response.code());
                    return;
                }
                new File(fileDir).mkdirs();
                // OkHttp gives -1 when the length is unknown, and that value reaches the listener
                // as it is.
                long total = response.body().contentLength();
                long sum = 0;
                byte[] buf = new byte[16 * 1024];
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(filePath)) {
                    int len;
                    // The body is copied in 16 KB chunks, and after each chunk progress reports
                    // the running byte count.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (listener != null) listener.progress(total, sum);
                    }
                } catch (IOException e) {
                    if (listener != null) listener.fail("下载失败");
                    return;
                }
                // This runs only after the whole body is written and both streams are closed.
                if (listener != null) listener.onComplete(filePath);
            }
        });
    }

    /** Called on OkHttp's thread. */
    public interface OnProgressListener {
        void progress(long total, long progress);

        void fail(String msg);

        void onComplete(String path);
    }
}
