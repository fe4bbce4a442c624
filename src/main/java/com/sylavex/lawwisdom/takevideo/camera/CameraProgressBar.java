/*
 * Draws a round shutter button and turns touches into listener calls: a short tap, a long press
 * that starts a progress ring, and the release that ends the press. A long press is detected by a
 * delayed Runnable posted on ACTION_DOWN. Once it fires, a second Runnable adds one to progress
 * every TICK_MS and redraws until maxProgress. Releasing, cancelling or reaching the maximum ends
 * the press with one onLongClickUp, and extra fingers are passed on as a focus point or as zoom
 * steps.
 */
package com.sylavex.lawwisdom.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 圆形快门：点一下拍照；长按时外圈按每 100 毫秒一格走进度，松开结束；另一根手指按下可对焦，双指上下滑动缩放
 */
public class CameraProgressBar extends View {

    public interface OnProgressTouchListener {
        void onClick(CameraProgressBar progressBar);

        void onLongClick(CameraProgressBar progressBar);

        void onPointerDown(float x, float y);

        void onLongClickUp(CameraProgressBar progressBar);

        void onZoom(boolean zoomIn);
    }

    private static final long TICK_MS = 100;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnProgressTouchListener listener;
    /**
     * At 100 ms per step, the default of 100 steps lasts 10 seconds.
     */
    private int maxProgress = 100;
    private int progress;
    private boolean longPressed;
    /**
     * Set when the long press fires and cleared only on the next ACTION_DOWN, so a release after a
     * finished long press is not taken as a click.
     */
    private boolean longPressFired;
    private float lastY;

    /**
     * Posted after the system long-press timeout. ACTION_UP or ACTION_CANCEL removes it, so a
     * quick release never starts the ring.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            longPressFired = true;
            if (listener != null) {
                listener.onLongClick(CameraProgressBar.this);
            }
            post(tick);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At maxProgress the loop stops and ends the press itself. longPressed is cleared
            // first so the later ACTION_UP does not call onLongClickUp a second time.
            if (progress < maxProgress) {
                progress++;
                invalidate();
                postDelayed(this, TICK_MS);
            } else if (listener != null) {
                longPressed = false;
                listener.onLongClickUp(CameraProgressBar.this);
            }
        }
    };

    public CameraProgressBar(Context context) {
        this(context, null);
    }

    public CameraProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.GREEN);
        ringPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnProgressTouchListener(OnProgressTouchListener listener) {
        this.listener = listener;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * 已走的格数（每格 100 毫秒）
     */
    public int getProgress() {
        return progress;
    }

    public void reset() {
        // Both pending Runnables are removed so that neither a running ring nor a pending long
        // press can resume after reset.
        removeCallbacks(tick);
        removeCallbacks(longPress);
        progress = 0;
        longPressed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                longPressFired = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (listener != null) {
                    listener.onPointerDown(event.getX(event.getActionIndex()), event.getY(event.getActionIndex()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more fingers, getY reads the first finger. Each move of more than 20
                // px vertically gives one zoom step, and moving up means zoom in.
                if (event.getPointerCount() >= 2 && listener != null && Math.abs(event.getY() - lastY) > 20) {
                    listener.onZoom(event.getY() < lastY);
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                removeCallbacks(tick);
                if (longPressed) {
                    longPressed = false;
                    if (listener != null) {
                        listener.onLongClickUp(this);
                    }
                } else if (!longPressFired && event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The radius is inset by the stroke width so the ring fits inside the view; the white disc
        // uses 80 percent of that radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius * 0.8f, fillPaint);
        if (progress > 0) {
            ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion to
            // progress; for example, 25 of 100 sweeps 90 degrees.
            canvas.drawArc(ring, -90, 360f * progress / maxProgress, false, ringPaint);
        }
    }
}
