/* Stand-in for MPAndroidChart 3.0.x (not served): Chart, what all charts share: the data, the no-data text, the
 * description, the legend, the tap that picks an entry (listener and marker) and the animation. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float extraLeft;
    protected float phaseY = 1f;
    private boolean touchEnabled = true;
    private IMarker marker;
    private OnChartValueSelectedListener selectedListener;
    protected Highlight highlight;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the no-data text shows. */
    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    /** Empties the data sets but keeps the data. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        highlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Lets the values grow from 0 to their height over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasValues() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Here the no-data text also shows when the data exists but holds no entries, and taps are
        // then ignored; MPAndroidChart shows the text only when the data is null.
        if (!hasValues()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(extraLeft), getPaddingTop() + dp(extraTop),
                getWidth() - getPaddingRight() - dp(extraRight), getHeight() - getPaddingBottom() - dp(extraBottom));
        drawLegend(canvas, content);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right, content.bottom, paint);
            content.bottom -= paint.getTextSize() * 1.2f;
        }
        drawChart(canvas, content);
        Entry entry = highlight == null ? null : getEntry(highlight);
        if (entry != null && marker != null) {
            float[] point = getMarkerPosition(highlight);
            marker.refreshContent(entry, highlight);
            marker.draw(canvas, point[0], point[1]);
        }
    }

    protected static final class LegendItem {
        final String label;
        final int color;
        final Legend.LegendForm form;

        LegendItem(String label, int color, Legend.LegendForm form) {
            this.label = label == null ? "" : label;
            this.color = color;
            this.form = form;
        }
    }

    /** One legend item per data set. */
    protected List<LegendItem> getLegendItems() {
        List<LegendItem> items = new ArrayList<>();
        for (DataSet<?> set : mData.getDataSets()) {
            items.add(new LegendItem(set.getLabel(), set.getColor(0), set.getForm()));
        }
        return items;
    }

    /** Draws the legend in one row at its corner and takes its room from the content unless drawn inside. */
    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) {
            return;
        }
        List<LegendItem> items = getLegendItems();
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float form = paint.getTextSize();
        float gap = dp(6);
        float width = 0;
        for (LegendItem item : items) {
            width += form + gap + paint.measureText(item.label) + gap * 2;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT:
                x = content.right - width;
                break;
            case CENTER:
                x = content.centerX() - width / 2;
                break;
            default:
                x = content.left;
        }
        float rowHeight = form * 1.6f;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? content.top : content.bottom - rowHeight;
        for (LegendItem item : items) {
            paint.setColor(item.color);
            float cy = y + rowHeight / 2;
            if (item.form == Legend.LegendForm.CIRCLE || legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, cy, form / 2, paint);
            } else {
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            }
            x += form + gap;
            paint.setColor(legend.getTextColor());
            canvas.drawText(item.label, x, cy + form / 3, paint);
            x += paint.measureText(item.label) + gap * 2;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) {
                content.top += rowHeight;
            } else {
                content.bottom -= rowHeight;
            }
        }
    }

    protected abstract void drawChart(Canvas canvas, RectF content);

    /** The highlight of the entry under a tap, or null. */
    protected abstract Highlight findHighlight(float x, float y);

    protected abstract float[] getMarkerPosition(Highlight highlight);

    /** The entry of the highlight's data set at its position. */
    protected Entry getEntry(Highlight highlight) {
        if (mData == null || highlight.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        for (Entry e : mData.getDataSets().get(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasValues()) {
            return super.onTouchEvent(event);
        }
        // Any finger lift picks an entry, even one that ends a drag, and no dragging, zooming or
        // fling is handled; MPAndroidChart picks only on a single tap found by its gesture
        // detector.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight found = findHighlight(event.getX(), event.getY());
            Entry entry = found == null ? null : getEntry(found);
            if (entry == null || highlight != null && entry == getEntry(highlight)) {
                highlight = null;
                if (selectedListener != null) {
                    selectedListener.onNothingSelected();
                }
            } else {
                highlight = found;
                if (selectedListener != null) {
                    selectedListener.onValueSelected(entry, found);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
