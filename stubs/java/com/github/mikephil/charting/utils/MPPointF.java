/* Stand-in for MPAndroidChart 3.0.x (not served): MPPointF, a point, e.g. the offset of a marker. */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
