// Stand-in for AutobahnAndroid 0.5 (not served): a web-socket client built on OkHttp's web socket.
// Text sent before the socket opens is queued by OkHttp and goes out once it is open.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds at most one OkHttp web socket at a time: connect throws while one is held, and a close or
 * failure clears it so connect works again. Listener events are posted to the main thread, and a
 * failure is reported as a close with the error's message.
 */
public class WebSocketConnection {
    /** Close code reported when the connection fails or is lost. */
    private static final int CONNECTION_LOST = 3;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private volatile boolean connected;

    public void connect(String url, final WebSocketHandler handler) throws WebSocketException {
        if (socket != null) {
            throw new WebSocketException("already connected");
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException(e.getMessage());
        }
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                main.post(handler::onOpen);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> handler.onTextMessage(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(handler, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(handler, CONNECTION_LOST, String.valueOf(t.getMessage()));
            }
        });
    }

    private void closed(WebSocketHandler handler, int code, String reason) {
        connected = false;
        socket = null;
        main.post(() -> handler.onClose(code, reason));
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendTextMessage(String payload) {
        if (socket != null) {
            socket.send(payload);
        }
    }

    public void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
        }
    }
}
