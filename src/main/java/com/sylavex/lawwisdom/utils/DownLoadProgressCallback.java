package com.sylavex.lawwisdom.utils;

/**
 * Progress of a file download: bytes so far and the whole size (equal at the end, 0 of 0 when it fails).
 */
public interface DownLoadProgressCallback {
    void onProgress(int current, int total);
}
