/*
 * Wraps one MPAndroidChart BarChart: the constructor applies fixed chart, legend and axis styling
 * once, and the showData overloads later build and install bar data. initX stores the X axis in a
 * field so that both overloads can attach an index-to-label formatter to it. One overload draws a
 * single data set with percent value labels. The other draws several side-by-side data sets that
 * are grouped into one slot per X position.
 */
package net.melvono.yq.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChartUtils {
    private final static String TAG = "BarChartUtils";

    private BarChart bar_chart;
    private XAxis xAxis;

    /**
     * initX must run before any showData call, because it assigns the xAxis field that both
     * overloads dereference.
     */
    public BarChartUtils(BarChart bar_chart) {
        this.bar_chart = bar_chart;
        initX();
        initY();
    }

    private void initX() {

        bar_chart.setDrawGridBackground(false);
        // 是否能触摸
        bar_chart.setTouchEnabled(true);
        // 是否能拖拽
        bar_chart.setDragEnabled(true);
        // 是否能缩放
        bar_chart.setScaleEnabled(true);

        bar_chart.getDescription().setText("");
        bar_chart.setDrawBorders(false);
        bar_chart.setExtraBottomOffset(10);

        bar_chart.setDrawValueAboveBar(true);
        bar_chart.setDrawBarShadow(false);

        Legend legend = bar_chart.getLegend();
        legend.setEnabled(true);
        /*   圆形图例*/
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        /*   开启缩放*/
        bar_chart.setPinchZoom(true);
        // Selection callbacks are registered with empty bodies, so tapping a bar highlights it but
        // triggers nothing else.
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        /*设置x轴*/
        xAxis = bar_chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps X labels on whole-number steps, which matches the integer
        // indexes that CustomX looks up.
        xAxis.setGranularity(1);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);


        xAxis.setTextColor(Color.GRAY);
    }

    private void initY() {
        YAxis AxisLeft = bar_chart.getAxisLeft();
        YAxis AxisRight = bar_chart.getAxisRight();
        AxisLeft.setDrawAxisLine(true);
        /*   设置字体大小*/
        AxisLeft.setTextSize(13f);
        // Passing false makes 5 a target label count, not an exact one.
        AxisLeft.setLabelCount(5, false);
        /*   设置最小值*/
        AxisLeft.setAxisMinimum(0);
        // The right axis is hidden but still gets a zero minimum, because the grouped overload
        // binds its data sets to the right axis, which sets their scale.
        AxisRight.setAxisMinimum(0);
        AxisRight.setEnabled(false);
        AxisLeft.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are truncated to int and a zero label is blanked. Example: 12.7
                // shows "12", while 0.4 truncates to 0 and shows nothing.
                int temp = (int) value;
                if (temp == 0) {
                    return "";
                }
                return temp + "";
            }
        });
    }

    /**
     * 条形充填数据
     *
     * @param dateList  数据列表
     * @param dateName  数据名称
     * @param lineColor 线型的颜色
     */
    public void showData(List<BarEntry> dateList, String dateName, int lineColor, ArrayList<String> stringList) {
        // Each entry's x value becomes an index into stringList through CustomX, so x = 2 is
        // labelled stringList.get(2).
        BarDataSet dataSet = new BarDataSet(dateList, dateName);
        dataSet.setColor(lineColor);
        dataSet.setValueTextSize(14f);
        dataSet.setDrawValues(true);
        // Highlight alpha uses a 0 to 255 scale.
        dataSet.setHighLightAlpha(37);
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are truncated, not rounded, before the percent sign is added: 37.9 shows
                // "37%".
                return (int) value + "%";
            }
        });
        CustomX customX = new CustomX(stringList);
        xAxis.setValueFormatter(customX);
        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(dataSet);
        BarData barData = new BarData(barDataSets);
        bar_chart.setData(barData);
        bar_chart.invalidate();
    }

    /**
     * dateName and lineColorList are read at each index of dataList, so they need at least
     * dataList.size() items or get throws IndexOutOfBoundsException.
     */
    public void showData(List<List<Float>> dataList, List<String> dateName, List<Integer> lineColorList, ArrayList<String> xAxisName) {
        /*   多组数据放入不同的数据集*/
        BarData barData = new BarData();
        /*   获得有多少组数据线*/
        for (int l = 0; l < dataList.size(); l++) {
            ArrayList<BarEntry> groupData = new ArrayList<>();
            for (int i = 0; i < dataList.get(l).size(); i++) {
                /* x为组序号加一，y为dataList.get(l).get(i)*/
                groupData.add(new BarEntry(l + 1, dataList.get(l).get(i)));
            }
            /*   生成数据集*/
            BarDataSet barDataSet = new BarDataSet(groupData, dateName.get(l));
            /*   设置线型颜色*/
            barDataSet.setColor(lineColorList.get(l));
            barDataSet.setValueTextColor(lineColorList.get(l));
            barDataSet.setValueTextSize(10f);
            barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // Each pass installs a new formatter over the same xAxisName list, so the last one
            // installed stays in effect.
            CustomX customX = new CustomX(xAxisName);
            xAxis.setValueFormatter(customX);
            /*   添加小数据集*/
            barData.addDataSet(barDataSet);
        }
        /*   X轴标签显示条数设置*/
        xAxis.setLabelCount(xAxisName.size() - 1, false);

        // The axis spans 0 to xAxisName.size(), one unit per label, starting where groupBars
        // begins its first group.
        xAxis.setAxisMaximum(xAxisName.size());
        xAxis.setAxisMinimum(0);
        barData.setBarWidth(0.16f);
        // The group width is groupSpace + sets × (barSpace + barWidth). With two sets that is 0.48
        // + 2 × (0.1 + 0.16) = 1.0, so each group fills exactly one axis unit.
        barData.groupBars(0f, 0.48f, 0.1f);
        /*   设置数据集*/
        bar_chart.setData(barData);
        bar_chart.invalidate();
    }

    /**
     * Maps an axis value to a label by truncating it to an int index. Example: 2.7 gives
     * values.get(2). An index of -1, or one at or past the list size, gives an empty label.
     */
    class CustomX implements IAxisValueFormatter {
        private ArrayList<String> values;

        public CustomX(ArrayList<String> values) {
            this.values = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value;
            if (index != -1 && index < values.size()) {
                return values.get(index);
            } else {
                return "";
            }
        }
    }
}
