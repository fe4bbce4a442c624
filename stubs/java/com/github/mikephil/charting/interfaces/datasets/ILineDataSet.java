/* Stand-in for MPAndroidChart 3.0.x (not served): ILineDataSet, what LineData holds. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
