package com.sylavex.lawwisdom.utils;

/**
 * Progress of a file download: bytes so far and the whole size (equal at the end).
 */
public interface DownLoadProgressCallback {
    void onProgress(int current, int total);
}
