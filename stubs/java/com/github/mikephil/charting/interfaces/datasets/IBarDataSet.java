/* Stand-in for MPAndroidChart 3.0.x (not served): IBarDataSet, what BarData holds. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
