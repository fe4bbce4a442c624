// Stand-in for the video SDK's private REST client (com.valvirex.sdk.module.rest.RestService, part of the
// not-served native audio-video SDK). Only the response handlers that the committed *Function adapters call.
package com.valvirex.sdk.module.rest;

import android.http.response.HttpResponse;

import io.reactivex.functions.Function;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

final class RestService {

    /** 应答体按UTF-8解码 */
    private static String text(ByteBuffer buffer) {
        if (buffer == null) {
            return "";
        }
        ByteBuffer copy = buffer.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return new String(bytes, Charset.forName("UTF-8"));
    }

    static Object _lambda$static$0(ByteBuffer b) { return text(b); }

    static Object _lambda$observerConnect$1(Function f, HttpResponse r) throws Exception { return f.apply(r.getBody()); }

    static Object _lambda$createUser$2(ByteBuffer b) { return text(b); }

    static Object _lambda$login$3(ByteBuffer b) { return text(b); }

    static Object _lambda$getServerConfig$4(ByteBuffer b) { return text(b); }

    static Object _lambda$logout$5(ByteBuffer b) { return text(b); }

    static Object _lambda$getCallUrlInfo$6(ByteBuffer b) { return text(b); }

    static Object _lambda$checkCloudMeetingPwd$7(ByteBuffer b) { return text(b); }

    static Object _lambda$handup$8(ByteBuffer b) { return text(b); }

    static Object _lambda$handDown$9(ByteBuffer b) { return text(b); }

    static Object _lambda$endSpeech$10(ByteBuffer b) { return text(b); }

    static Object _lambda$checkRecordingPermission$11(ByteBuffer b) { return text(b); }

    static Object _lambda$CheckRecordingStorage$12(ByteBuffer b) { return text(b); }

    /** 连通性测试：HTTP 2xx 为通过 */
    static Object _lambda$connectionTest$13(String host, HttpResponse r) { return r.getStatus() >= 200 && r.getStatus() < 300; }

    static Object _lambda$commitConnectionTestResult$14(ByteBuffer b) { return text(b); }
}
