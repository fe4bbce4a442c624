package net.melvono.yq.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

/**
 * Fills a pie chart with entries in the given colours and styles it.
 */
public class PieChartEntity {
    private final PieChart pieChart;
    private final PieData pieData;

    /**
     * @param labels labels of the data set's legend, one per entry
     */
    public PieChartEntity(PieChart pieChart, List<PieEntry> entries, String[] labels, int[] colors, float valueTextSize,
                          int valueColor, PieDataSet.ValuePosition valuePosition) {
        this.pieChart = pieChart;
        PieDataSet dataSet = new PieDataSet(entries, labels.length > 0 ? labels[0] : "");
        dataSet.setColors(colors);
        dataSet.setValueTextSize(valueTextSize);
        dataSet.setValueTextColor(valueColor);
        dataSet.setYValuePosition(valuePosition);
        pieData = new PieData(dataSet);
        pieChart.getDescription().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Draws a hole in the middle with a translucent ring around it; radii are in percent of the chart.
     */
    public void setHoleEnabled(int holeColor, float holeRadius, int transColor, float transRadius) {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(holeColor);
        pieChart.setHoleRadius(holeRadius);
        pieChart.setTransparentCircleColor(transColor);
        pieChart.setTransparentCircleRadius(transRadius);
        pieChart.invalidate();
    }

    public void setLegendEnabled(boolean enabled) {
        pieChart.getLegend().setEnabled(enabled);
        pieChart.invalidate();
    }

    /**
     * Shows the values as percentages of the whole.
     */
    public void setPercentValues(boolean percent) {
        pieChart.setUsePercentValues(percent);
        if (percent) {
            pieData.setValueFormatter(new PercentFormatter());
        }
        pieChart.invalidate();
    }
}
