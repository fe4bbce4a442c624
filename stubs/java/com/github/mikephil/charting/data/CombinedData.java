/* Stand-in for MPAndroidChart 3.0.x (not served): CombinedData, bar and line data drawn in one chart. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only bar and line data, whereas the library's version also takes scatter, candle and
 * bubble data.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    private void rebuild() {
        dataSets.clear();
        List<ChartData<?>> parts = new ArrayList<>();
        if (barData != null) {
            parts.add(barData);
        }
        if (lineData != null) {
            parts.add(lineData);
        }
        for (ChartData<?> part : parts) {
            dataSets.addAll(part.getDataSets());
        }
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }
}
