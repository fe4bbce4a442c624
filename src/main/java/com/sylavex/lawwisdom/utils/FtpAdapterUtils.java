package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

/**
 * Opens stored attachments for the lists: a file not yet in the local cache is downloaded
 * through FTPUtils first (on a background thread), then shown by its kind.
 */
public class FtpAdapterUtils {
    private final Context context;
    private final FTPUtils ftpUtils;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FtpAdapterUtils(Context context, FTPUtils ftpUtils) {
        this.context = context;
        this.ftpUtils = ftpUtils;
    }

    /** Shows the local copy, downloading remotePath into localPath when there is none. */
    public void playFile(final String remotePath, final String localPath, final DownLoadProgressCallback callback) {
        if (new File(localPath).exists()) {
            toIntent(localPath, remotePath);
            return;
        }
        fetch(remotePath, localPath, callback, new Runnable() {
            @Override
            public void run() {
                toIntent(localPath, remotePath);
            }
        });
    }

    /** Loads a stored picture (usually its thumbnail) into the view, through the local cache. */
    public void startImage(final ImageView imageView, String remotePath, final String localPath, DownLoadProgressCallback callback) {
        if (new File(localPath).exists()) {
            Glide.with(context).load(localPath).into(imageView);
            return;
        }
        fetch(remotePath, localPath, callback, new Runnable() {
            @Override
            public void run() {
                Glide.with(context).load(localPath).into(imageView);
            }
        });
    }

    private void fetch(final String remotePath, final String localPath, final DownLoadProgressCallback callback, final Runnable done) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ftpUtils.download(remotePath, localPath, callback);
                    main.post(done);
                } catch (IOException e) {
                    new File(localPath).delete();
                    PLog.e("download " + remotePath + ": " + e.getMessage());
                    CustomToast.showToast("文件不存在");
                    if (callback != null) {
                        callback.onProgress(0, 0);
                    }
                }
            }
        }).start();
    }

    /** Opens a local file by its kind: picture, video, recording, pdf or another document. */
    public void toIntent(String localPath, String name) {
        if (FTPUtils.isPicture(localPath)) {
            IntentUtils.playImage(context, localPath);
        } else if (FTPUtils.isVideo(localPath) || FTPUtils.isAudio(localPath)) {
            IntentUtils.playAudio(context, localPath, "", Constants.MEDIA_TYPE_3GP);
        } else {
            IntentUtils.openFile(localPath, context);
        }
    }

    /** True for the reply of a download whose file is missing on the server. */
    public boolean isShowError(String message) {
        return message != null && (message.contains("No such file") || message.contains("not found")
                || message.contains("不存在") || message.contains("404"));
    }

    /** Stops a download that is running. */
    public void quitConnected() {
        ftpUtils.cancel();
    }
}
