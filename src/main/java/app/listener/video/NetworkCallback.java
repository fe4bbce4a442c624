/*
 * Callbacks for one transfer. Each carries the NetworkType, so one listener can serve several
 * kinds of transfer.
 */
package app.listener.video;

import com.sylavex.android.hsdatabean.json.NetworkType;

import java.io.File;

/**
 * 上传、下载的进度和结果
 */
public interface NetworkCallback {
    void onSuccess(File path, NetworkType type);

    void onError(String errorString, NetworkType type);

    void onCancelled(NetworkType type);

    void onStarted(NetworkType type);

    void onLoading(long total, long current, NetworkType type);
}
