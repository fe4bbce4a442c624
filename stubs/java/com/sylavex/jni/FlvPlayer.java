// Stand-in for the native FLV live player (com.sylavex.jni.FlvPlayer, a JNI library whose .so is not in the
// project). It opens the stream and checks that it is FLV; it decodes and draws nothing.
package com.sylavex.jni;

import android.view.SurfaceView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FlvPlayer {
    /** 地址为空 */
    public static final int ERR_URL = -1;
    /** 无法连接 */
    public static final int ERR_CONNECT = -2;
    /** 不是FLV流 */
    public static final int ERR_FORMAT = -3;

    private SurfaceView display;
    private HttpURLConnection connection;

    public void setDisplay(SurfaceView surfaceView) {
        display = surfaceView;
    }

    /**
     * 打开直播流，读到FLV文件头即返回0；失败返回错误码
     */
    public int play(String url) {
        if (url == null || url.equals("")) {
            return ERR_URL;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            byte[] head = new byte[3];
            int n = 0;
            while (n < 3) {
                int r = in.read(head, n, 3 - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            if (n < 3 || head[0] != 'F' || head[1] != 'L' || head[2] != 'V') {
                conn.disconnect();
                return ERR_FORMAT;
            }
            synchronized (this) {
                connection = conn;
            }
            return 0;
        } catch (Exception e) {
            return ERR_CONNECT;
        }
    }

    public synchronized void release() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        display = null;
    }
}
