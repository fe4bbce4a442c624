// Stand-in for OkGo 3.x (not served): a GET request, run through OkHttp; the callback hears of it
// on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest<T> {
    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            fail(callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    fail(callback, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any code outside 200 to 299 is an error here; OkGo fails only 404 and codes
                    // from 500 up, and hands others, such as 401, to convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    final T body = callback.convertResponse(response);
                    HttpUtils.runOnUiThread(() -> callback.onSuccess(Response.success(body)));
                } catch (Throwable e) {
                    if (!call.isCanceled()) {
                        fail(callback, e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(Callback<T> callback, Throwable e) {
        HttpUtils.runOnUiThread(() -> callback.onError(Response.<T>error(e)));
    }
}
