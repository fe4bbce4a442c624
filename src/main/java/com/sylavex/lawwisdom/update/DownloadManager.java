/*
 * Streams one HTTP download at a time into a folder on a new background thread and sends each
 * outcome through post, which delivers it to the listener on the main thread. The fields call,
 * listener and activeTarget describe the current download and are read and written under this
 * object's lock. A new start first calls closeTask, so the earlier download is cancelled and its
 * listener silently dropped. cancelDownload keeps the listener, so it hears onCanceled.
 */
package com.sylavex.lawwisdom.update;

import android.os.Handler;
import android.os.Looper;

import com.sylavex.lawwisdom.utils.PLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one document at a time into a folder (attachments, documents, clue files) and tells
 * the listener on the main thread. A running download can be cancelled.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * The read timeout limits each wait for more data, not the length of the whole transfer.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Call call;
    /**
     * post delivers an event only while its listener is still the one stored here, which is how
     * closeTask silences an older download.
     */
    private OnDownloadListener listener;
    /**
     * File of the most recently started download; the failure path compares its own file with this
     * one before deleting a partial file.
     */
    private File activeTarget;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startDownload(final String url, final String dir, final String fileName, final OnDownloadListener onDownloadListener) {
        // The old call is cancelled and its listener cleared before the new listener is stored, so
        // late events from the old download are dropped.
        closeTask();
        listener = onDownloadListener;
        // The worker thread keeps this call in current, so it still sees its own call after a
        // later start replaces the field.
        final Call current = client.newCall(new Request.Builder().url(url).build());
        call = current;
        activeTarget = new File(dir, fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(dir, fileName);
                try (Response response = current.execute()) {
                    // A response that is not a success is reported as failed (1) before any folder
                    // or file is created.
                    if (!response.isSuccessful()) {
                        post(onDownloadListener, 1, 0);
                        return;
                    }
                    new File(dir).mkdirs();
                    // contentLength is -1 when the server gives no length, and then every progress
                    // value stays 0 until the final 100.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[16 * 1024];
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Example: with total 200,000 and a first read of 16,384 bytes, 16,384
                            // * 100 / 200,000 = 8 by integer division; sum is a long, so the
                            // product does not overflow for large files.
                            int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Posting only when the percent changes caps progress events at 101
                            // however many reads there are.
                            if (progress != last) {
                                last = progress;
                                post(onDownloadListener, 2, progress);
                            }
                        }
                    }
                    // Success is posted after try-with-resources has closed both streams, so the
                    // file is completely written.
                    post(onDownloadListener, 0, 100);
                } catch (IOException e) {
                    synchronized (DownloadManager.this) {
                        // The partial file is deleted after cancelDownload (call is null), while
                        // this download is still current, or when a later download writes to a
                        // different file; it is kept only when a newer download writes to the same
                        // file.
                        if (call == null || call == current || !target.equals(activeTarget)) target.delete();
                    }
                    PLog.e("download " + url + ": " + e.getMessage());
                    // A cancelled call reports 3, and any other I/O error reports 4; after
                    // closeTask the listener is already cleared, so post drops the 3.
                    post(onDownloadListener, current.isCanceled() ? 3 : 4, 0);
                }
            }
        }).start();
    }

    /** what: 0 success, 1 failed, 2 progress, 3 cancelled, 4 exception. */
    private void post(final OnDownloadListener l, final int what, final int progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the main thread when the message arrives, so a listener
                // replaced or cleared in the meantime gets nothing.
                if (l == null || l != listener) return;
                switch (what) {
                    case 0: l.onSuccess(); break;
                    case 1: l.onFailed(); break;
                    case 2: l.onProgress(progress); break;
                    case 3: l.onCanceled(); break;
                    default: l.onException(); break;
                }
            }
        });
    }

    /** Cancels the running download; its listener hears onCanceled. */
    public synchronized void cancelDownload() {
        // The listener stays set, so the worker's cancellation event reaches it; setting call to
        // null lets the worker's catch delete the partial file.
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /** Cancels the running download without telling its listener. */
    public synchronized void closeTask() {
        if (call != null) {
            // The listener is cleared before the cancel, so this download sends no event to
            // anyone.
            listener = null;
            call.cancel();
            call = null;
        }
    }
}
