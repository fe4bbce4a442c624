/* Stand-in for MPAndroidChart 3.0.x (not served): PieChart, slices in proportion to their values, with a hole,
 * value and label texts inside or outside the slices, and a tap that picks a slice. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private float transparentCircleRadius = 55f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private CharSequence centerText;
    private boolean rotationEnabled = true;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are shown as their share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** In percent of the pie's radius; drawn half transparent around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    /** Turning the pie by touch is not done by this stand-in; it always starts at the top. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float total() {
        float total = 0;
        for (PieEntry e : mData.getDataSet().getValues()) {
            total += e.getValue();
        }
        return total;
    }

    @Override
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            items.add(new LegendItem(set.getValues().get(i).getLabel(), set.getColor(i), set.getForm()));
        }
        return items;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2 * (outside ? 0.7f : 0.95f);
        circle.set(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
        float total = total();
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : set.getValues().get(i).getValue() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            boolean picked = highlight != null && highlight.getX() == i;
            RectF oval = picked ? new RectF(circle.left - dp(5), circle.top - dp(5), circle.right + dp(5),
                    circle.bottom + dp(5)) : circle;
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(100);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * transparentCircleRadius / 100, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * holeRadius / 100, paint);
        }
        drawTexts(canvas, set, total, radius, outside);
        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre text is flattened with toString and drawn as one line, so spans and line
            // breaks are lost; MPAndroidChart lays it out with a StaticLayout.
            canvas.drawText(centerText.toString(), circle.centerX(), circle.centerY() + paint.getTextSize() / 3, paint);
        }
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float radius, boolean outside) {
        float inner = drawHole ? radius * holeRadius / 100 : 0;
        float angle = 270f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getValues().get(i);
            float sweep = total == 0 ? 0 : e.getValue() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float distance = outside ? radius * 1.2f : (radius + inner) / 2;
            float x = circle.centerX() + (float) Math.cos(mid) * distance;
            float y = circle.centerY() + (float) Math.sin(mid) * distance;
            if (outside && (set.isDrawValuesEnabled() || drawEntryLabels)) {
                paint.setColor(set.getColor(i));
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(circle.centerX() + (float) Math.cos(mid) * radius,
                        circle.centerY() + (float) Math.sin(mid) * radius, x, y - dp(4), paint);
            }
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total != 0 ? e.getValue() / total * 100 : e.getValue();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, viewPortHandler)
                        : String.format("%.1f", value);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, x, y, paint);
            }
            if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), x, y + paint.getTextSize() * 1.1f, paint);
            }
        }
    }

    /** The slice under the tap: its index as x, its value as y. */
    @Override
    protected Highlight findHighlight(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (circle.isEmpty() || Math.hypot(dx, dy) > circle.width() / 2) {
            return null;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - 270f + 720f) % 360f);
        float total = total();
        PieDataSet set = mData.getDataSet();
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : set.getValues().get(i).getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getValues().get(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntry(Highlight highlight) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) highlight.getX();
        return set == null || index >= set.getEntryCount() ? null : set.getValues().get(index);
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        // This stub always places the marker at the pie's centre, whatever slice is picked;
        // MPAndroidChart places it in the middle of the picked slice.
        return new float[]{circle.centerX(), circle.centerY()};
    }
}
