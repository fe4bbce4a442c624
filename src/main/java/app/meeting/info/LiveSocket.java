/*
 * Wraps one OkHttp WebSocket for the live chat room behind a blocking connect. connectBlocking
 * opens a new socket and waits on a latch that the open or failure callback releases. The closed
 * flag is set by those callbacks and by close, and isClosed, send and the connect result all read
 * it. Incoming text is parsed with Gson and passed to the listener.
 */
package app.meeting.info;

import com.google.gson.Gson;
import com.sylavex.hshttplibrary.json.LiveReceiveMsg;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 直播聊天室的WebSocket连接（OkHttp）
 */
public class LiveSocket {

    public interface LiveSocketListener {
        void onReceivedMsg(LiveReceiveMsg msg);

        void onOpen();

        void onClose(int code, String reason, boolean remote);

        void onError(Exception exception);
    }

    /**
     * A single client shared by every instance, so all of them share its connection pool and
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final URI uri;
    private volatile LiveSocketListener listener;
    private volatile WebSocket socket;
    private volatile boolean closed = true;
    private CountDownLatch connecting;

    public LiveSocket(URI uri) {
        this.uri = uri;
    }

    public void setListener(LiveSocketListener listener) {
        this.listener = listener;
    }

    /**
     * 连接并等待结果，最多10秒；返回是否已连接
     */
    public boolean connectBlocking() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        // Stored so that callbacks from an older socket can tell they no longer belong to the
        // current attempt.
        connecting = latch;
        socket = client.newWebSocket(new Request.Builder().url(uri.toString()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                closed = false;
                connecting.countDown();
                if (listener != null) listener.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                LiveReceiveMsg msg = new Gson().fromJson(text, LiveReceiveMsg.class);
                if (listener != null && msg != null) listener.onReceivedMsg(msg);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                closed = true;
                // Answers the server's close with the normal close code to complete the closing
                // handshake.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed = true;
                if (listener != null) listener.onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Ignores a failure reported after a newer connect has replaced the latch, e.g.
                // from the socket that reconnectBlocking cancels, so that failure cannot mark the
                // new connection closed.
                if (latch != connecting) return;
                closed = true;
                latch.countDown();
                if (listener != null) listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
        // On a 10-second timeout the result is whatever closed held at that moment, which is true
        // for a fresh instance.
        latch.await(10, TimeUnit.SECONDS);
        return !closed;
    }

    public boolean reconnectBlocking() throws InterruptedException {
        if (socket != null) {
            // Cancelling drops the old socket at once, without a closing handshake.
            socket.cancel();
        }
        return connectBlocking();
    }

    public boolean isClosed() {
        return closed;
    }

    public void send(String text) {
        // Throws instead of queuing text when no connection is open.
        if (socket == null || closed) {
            throw new IllegalStateException("socket is not open");
        }
        socket.send(text);
    }

    public void close() {
        closed = true;
        if (socket != null) {
            socket.close(1000, "close");
            // Reported to the listener right away as a local close, with remote false.
            if (listener != null) listener.onClose(1000, "close", false);
        }
    }
}
