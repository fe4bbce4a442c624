package com.sylavex.lawwisdom.update;

/**
 * Outcome of a DownloadManager download, told on the main thread.
 */
public interface OnDownloadListener {
    void onSuccess();

    /** Percent done. */
    void onProgress(int progress);

    void onFailed();

    void onPaused();

    void onCanceled();

    void onException();
}
