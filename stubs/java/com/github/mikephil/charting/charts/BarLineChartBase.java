/* Stand-in for MPAndroidChart 3.0.x (not served): BarLineChartBase, a chart with an x axis and two y axes that draws
 * bars and lines. Zooming and dragging are not done by this stand-in; the chart always shows the whole range. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    protected boolean drawBarShadow;
    protected boolean drawValueAboveBar = true;
    protected boolean barsFirst = true;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private RectF rect;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Stored only: nothing in this stub reads this flag or the scale and pinch-zoom flags below,
     * while MPAndroidChart uses them to turn its drag, zoom and pinch gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    protected abstract BarData getBarData();

    protected abstract LineData getLineData();

    private float px(float x) {
        return rect.left + (x - xMin) / (xMax - xMin) * rect.width();
    }

    private float py(float y) {
        return rect.bottom - (y * phaseY - yMin) / (yMax - yMin) * rect.height();
    }

    private void computeRanges() {
        float[] bounds = mData.getBounds();
        // Bars are always padded by half a bar width at each end, which MPAndroidChart does only
        // after setFitBars(true); e.g. bars at x 0..4 with width 0.8 give an axis from -0.4 to
        // 4.4.
        float half = getBarData() != null ? getBarData().getBarWidth() / 2 : 0;
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : bounds[0] - half;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : bounds[1] + half;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax = xMin + 1;
        }
        // Both y axes share one range, taking the left axis's custom bound before the right one's,
        // and no data set is tied to an axis; in MPAndroidChart each axis computes its own range.
        Float min = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : axisRight.getAxisMinimum();
        Float max = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : axisRight.getAxisMaximum();
        // With no custom minimum, the range starts at 0 or at the lowest value, and 10% of the
        // span is added on top, so values 5..10 give 0..11. MPAndroidChart's YAxis adds 10% below
        // the lowest value as well.
        yMin = min != null ? min : Math.min(0, bounds[2]);
        yMax = max != null ? max : bounds[3] + (bounds[3] - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    /** Positions of the x labels: about labelCount steps, on multiples of the granularity when one is set. */
    private List<Float> xLabelPositions() {
        // The step is rounded to a multiple of the granularity, never below it, where
        // MPAndroidChart rounds to a significant-digit step; e.g. range 10, 6 labels and
        // granularity 1 give 1.67, rounded to 2.
        float interval = (xMax - xMin) / xAxis.getLabelCount();
        float granularity = xAxis.getGranularity();
        if (granularity > 0) {
            interval = Math.max(granularity, Math.round(interval / granularity) * granularity);
        }
        List<Float> positions = new ArrayList<>();
        for (float v = (float) Math.ceil(xMin / interval) * interval; v <= xMax + 1e-4f; v += interval) {
            float position = xAxis.isCenterAxisLabelsEnabled() ? v + interval / 2 : v;
            if (position <= xMax + 1e-4f) {
                positions.add(position);
            }
        }
        return positions;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        return Math.max(paint.measureText(axis.getFormattedLabel(yMin)), paint.measureText(axis.getFormattedLabel(yMax)))
                + dp(6);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        computeRanges();
        rect = content;
        rect.left += labelWidth(axisLeft);
        rect.right -= labelWidth(axisRight);
        List<Float> xPositions = xLabelPositions();
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = 0;
        if (xLabels) {
            float widest = 0;
            for (float position : xPositions) {
                widest = Math.max(widest, paint.measureText(xAxis.getFormattedLabel(position)));
            }
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            xLabelHeight = (float) (Math.abs(Math.sin(angle)) * widest + Math.abs(Math.cos(angle)) * paint.getTextSize())
                    + dp(6);
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xBottom) {
            rect.bottom -= xLabelHeight;
        } else {
            rect.top += xLabelHeight;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(rect, paint);
        }
        drawYAxis(canvas, axisLeft, rect.left);
        drawYAxis(canvas, axisRight, rect.right);
        drawXAxis(canvas, xPositions, xLabels, xBottom);
        if (barsFirst) {
            drawBars(canvas);
            drawLines(canvas);
        } else {
            drawLines(canvas);
            drawBars(canvas);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(rect, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        paint.setStrokeWidth(1);
        for (int i = 0; i < count; i++) {
            // Exactly labelCount labels split the range evenly, e.g. 0..11 with 6 labels in steps
            // of 2.2, while MPAndroidChart picks rounded values unless the count is forced.
            float value = yMin + i * (yMax - yMin) / (count - 1);
            float y = rect.bottom - i * rect.height() / (count - 1);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(rect.left, y, rect.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(value), x + (axis == axisLeft ? -dp(3) : dp(3)),
                        y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(x, rect.top, x, rect.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, List<Float> positions, boolean labels, boolean bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float edge = bottom ? rect.bottom : rect.top;
        for (float position : positions) {
            float x = px(position);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, rect.top, x, rect.bottom, paint);
            }
            if (labels) {
                paint.setColor(xAxis.getTextColor());
                float y = bottom ? edge + paint.getTextSize() + dp(2) : edge - dp(4);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xAxis.getFormattedLabel(position), x, y, paint);
                canvas.restore();
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(rect.left, edge, rect.right, edge, paint);
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        int index = mData.getDataSets().indexOf(set);
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(entry.getY(), entry, index, viewPortHandler)
                : String.format("%.1f", entry.getY());
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    private void drawBars(Canvas canvas) {
        BarData data = getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2;
        for (BarDataSet set : data.getDataSets()) {
            int setIndex = mData.getDataSets().indexOf(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getValues().get(i);
                float left = px(e.getX() - half);
                float right = px(e.getX() + half);
                if (drawBarShadow) {
                    // The shadow is black at alpha 60 here; MPAndroidChart paints it in the data
                    // set's bar shadow colour.
                    paint.setColor(Color.argb(60, 0, 0, 0));
                    canvas.drawRect(left, rect.top, right, rect.bottom, paint);
                }
                float top = Math.max(rect.top, py(Math.max(e.getY(), 0)));
                float bottom = Math.min(rect.bottom, py(Math.min(e.getY(), 0)));
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (highlight != null && highlight.getDataSetIndex() == setIndex && highlight.getX() == e.getX()) {
                    paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                drawValue(canvas, set, e, (left + right) / 2,
                        drawValueAboveBar ? top - dp(3) : top + dp(set.getValueTextSize()) + dp(2));
            }
        }
    }

    private void drawLines(Canvas canvas) {
        LineData data = getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = px(set.getValues().get(i).getX());
                float y = py(set.getValues().get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = prevX + (x - prevX) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1);
            for (Entry e : set.getValues()) {
                float x = px(e.getX());
                float y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    paint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                }
                drawValue(canvas, set, e, x, y - dp(5));
            }
        }
    }

    /** The entry whose x is nearest to the tap, then the one whose y is nearest. */
    @Override
    protected Highlight findHighlight(float x, float y) {
        if (rect == null) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<DataSet<?>> sets = new ArrayList<>();
        if (getBarData() != null) {
            sets.addAll(getBarData().getDataSets());
        }
        if (getLineData() != null) {
            sets.addAll(getLineData().getDataSets());
        }
        for (DataSet<?> set : sets) {
            for (Entry e : set.getValues()) {
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx || dx == bestDx && dy < bestDy) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), mData.getDataSets().indexOf(set));
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        return new float[]{px(highlight.getX()), py(highlight.getY())};
    }
}
