// Stand-in for the video SDK's internal HTTP response type (android.http.response.HttpResponse, part of the
// not-served native audio-video SDK; not an Android framework class).
package android.http.response;

import java.nio.ByteBuffer;

public class HttpResponse {
    private final int status;
    private final ByteBuffer body;

    public HttpResponse(int status, ByteBuffer body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public ByteBuffer getBody() {
        return body;
    }
}
