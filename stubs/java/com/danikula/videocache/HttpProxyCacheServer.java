// Stand-in for AndroidVideoCache (not served): no local caching proxy; the URL handed back is the
// original one, which plays the same video.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
