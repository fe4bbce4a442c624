/* Stand-in for MPAndroidChart 3.0.x (not served): CombinedChart, bars and lines in one chart. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

import java.util.Arrays;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder { BAR, LINE }

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Which of bars and lines is drawn first (underneath). */
    public void setDrawOrder(DrawOrder[] order) {
        int bar = Arrays.asList(order).indexOf(DrawOrder.BAR);
        int line = Arrays.asList(order).indexOf(DrawOrder.LINE);
        barsFirst = line < 0 || bar >= 0 && bar < line;
    }

    @Override
    protected BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }
}
