/* Stand-in for MPAndroidChart 3.0.x (not served): LineData, line series. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    /**
     * Needs LineDataSet, unlike the library, which accepts any ILineDataSet.
     */
    public LineData(ILineDataSet... dataSets) {
        for (ILineDataSet set : dataSets) {
            this.dataSets.add((LineDataSet) set);
        }
    }

    public LineData(List<ILineDataSet> dataSets) {
        for (ILineDataSet set : dataSets) {
            this.dataSets.add((LineDataSet) set);
        }
    }
}
