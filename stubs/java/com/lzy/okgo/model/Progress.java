// Stand-in for OkGo 3.x (not served): how far a download has come.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes received so far. */
    public long currentSize;
    /** currentSize over the total length, 0 to 1 (0 while the length is unknown). */
    public float fraction;
}
