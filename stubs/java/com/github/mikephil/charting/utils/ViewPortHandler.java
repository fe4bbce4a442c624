/* Stand-in for MPAndroidChart 3.0.x (not served): ViewPortHandler, the rectangle the chart draws its data in. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
