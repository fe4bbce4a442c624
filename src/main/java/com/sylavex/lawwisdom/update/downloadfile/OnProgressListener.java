package com.sylavex.lawwisdom.update.downloadfile;

/**
 * Listener of a transfer's progress that the upload task keeps (it is given no events yet).
 */
public interface OnProgressListener {
}
