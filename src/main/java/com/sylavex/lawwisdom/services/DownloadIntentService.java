/*
 * Downloads the app update package on IntentService's worker thread, one intent at a time, and
 * streams it to a file under PathHolder.CATCH. Progress goes out as DownloadInfo events on the
 * default EventBus, each event only when the whole percent changes. Success ends with an install
 * event carrying the file's path, and any failure deletes the partial file and posts the event
 * that closes the progress display.
 */
package com.sylavex.lawwisdom.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylavex.lawwisdom.newwork.DownloadInfo;
import com.sylavex.lawwisdom.update.DownloadHelper;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's package ("download_url", the path on Constants.HOST_DWON or a whole
 * address) into PathHolder.CATCH/upload/ and reports it through DownloadInfo events: the progress,
 * then the package to install, or the end of the progress display when it fails.
 */
public class DownloadIntentService extends IntentService {
    private static final String TAG = "DownloadIntentService";

    public DownloadIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // An intent without download_url is ignored, and no event is posted.
        String path = intent.getStringExtra("download_url");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // An address starting with http is used as it is; otherwise it is joined onto
        // Constants.HOST_DWON.
        String url = path.startsWith("http") ? path : join(Constants.HOST_DWON, path);
        File dir = new File(PathHolder.CATCH + "upload/");
        dir.mkdirs();
        // The file name comes from the raw extra, not the joined address, and an existing file of
        // that name is overwritten.
        File target = new File(dir, DownloadHelper.getUrlFileName(path));
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx reply is turned into an exception, so it takes the same delete-and-cancel
            // path as a network error.
            if (!response.isSuccessful()) {
                throw new Exception("code " + response.code());
            }
            // contentLength is -1 when the length is unknown; progress then stays at 0 until the
            // final event.
            long total = response.body().contentLength();
            long sum = 0;
            int last = -1;
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Example: with total 200000, the first 16384 bytes give 16384 × 100 / 200000
                    // = 8. Because only changes are posted, at most 101 progress events are sent.
                    int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        EventBus.getDefault().post(new DownloadInfo(progress, false, false, null));
                    }
                }
            }
            // Sent only after both streams have closed, so the file is complete when the install
            // event arrives.
            EventBus.getDefault().post(new DownloadInfo(100, true, false, target.getAbsolutePath()));
        } catch (Exception e) {
            PLog.e(TAG, "download " + url + " failed: " + e.getMessage());
            // The partial file is deleted so a broken package is never left behind.
            target.delete();
            EventBus.getDefault().post(new DownloadInfo(0, false, true, null));
        }
    }

    /**
     * Joins with exactly one slash: "h/" + "/a" and "h" + "a" both give "h/a", and a null host
     * returns the path unchanged.
     */
    private static String join(String host, String path) {
        if (host == null) {
            return path;
        }
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        return host.endsWith("/") || path.startsWith("/") ? host + path : host + "/" + path;
    }
}
