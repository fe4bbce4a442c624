/* Stand-in for MPAndroidChart 3.0.x (not served): BarData, bar series, their bar width and grouping. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        for (IBarDataSet set : dataSets) {
            addDataSet(set);
        }
    }

    public BarData(List<IBarDataSet> dataSets) {
        for (IBarDataSet set : dataSets) {
            addDataSet(set);
        }
    }

    public void addDataSet(IBarDataSet set) {
        dataSets.add((BarDataSet) set);
    }

    /** Width of a bar in x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Puts the i-th bars of all sets side by side as group i, groups one after the other from fromX: each bar gets
     * barSpace around it and each group groupSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) {
            groups = Math.max(groups, set.getEntryCount());
        }
        float groupWidth = dataSets.size() * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2 + barSpace / 2 + barWidth / 2;
            for (BarDataSet set : dataSets) {
                if (i < set.getEntryCount()) {
                    set.getValues().get(i).setX(x);
                }
                x += barWidth + barSpace;
            }
        }
    }
}
