/*
 * Logs each HTTP call that passes through OkHttp. Before forwarding, it logs the request method,
 * URL, headers and body. It then times chain.proceed and logs the response code, message, elapsed
 * milliseconds, URL and body next to the request body. Bodies are decoded with the charset from
 * their content type, or UTF-8 when none is given. The response is returned unchanged, so later
 * readers still get its full body.
 */
package net.melvono.yq.network.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String bodyToString = null;
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Writing the body into a separate Buffer gives a copy to decode; the RequestBody
            // itself is still passed to chain.proceed and written again there.
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // charset(UTF8) returns UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
            }
            bodyToString = requestBuffer.readString(charset);
        }
        Logger.d("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.method(), request.url(), request.headers(), bodyToString);

        // The measured time covers chain.proceed, so it includes the network call and every
        // interceptor after this one.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String bodyString = null;
        ResponseBody responseBody = response.body();
        if (HttpHeaders.hasBody(response)) {
            BufferedSource source = responseBody.source();
            // Asks the source to buffer the whole body in memory, so it can be logged before the
            // caller reads it.
            source.request(Long.MAX_VALUE);

            Buffer responseBuffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            // Reading from a clone leaves the source's own buffer intact, so the body handed back
            // to the caller is not consumed.
            bodyString = responseBuffer.clone().readString(charset);
        }

        Logger.d("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                response.code(),
                response.message(),
                tookMs,
                response.request().url(),
                bodyToString,
                bodyString);
        return response;
    }
}
