/*
 * A transparent touch layer over the camera preview that reports taps as focus points and
 * two-finger pinches as zoom steps. It draws a green square at the focus point, which clears
 * itself after one second. The listener does the camera work; this view keeps only the gesture
 * state and the square.
 */
package com.sylavex.lawwisdom.takevideo.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在预览上的一层：单指点击对焦（画出对焦框约一秒），双指张合缩放
 */
public class CameraView extends View {

    public interface OnViewTouchListener {
        void handleFocus(float x, float y);

        void handleZoom(boolean zoomIn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnViewTouchListener listener;
    /**
     * Cleared by removeOnZoomListener; focus taps still work after that.
     */
    private boolean zoomEnabled = true;
    private PointF focusPoint;
    private float lastSpan;
    /**
     * Set when a second finger goes down and reset only on the next ACTION_DOWN, so a gesture that
     * ever had two fingers ends without a focus tap.
     */
    private boolean multiTouch;
    private final Runnable clearFocus = new Runnable() {
        @Override
        public void run() {
            focusPoint = null;
            invalidate();
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnViewTouchListener(OnViewTouchListener listener) {
        this.listener = listener;
    }

    public void removeOnZoomListener() {
        zoomEnabled = false;
    }

    public void setFoucsPoint(PointF point) {
        focusPoint = point;
        // Removing the pending clear first restarts the one-second timer, so each new tap keeps
        // its square for a full second.
        removeCallbacks(clearFocus);
        postDelayed(clearFocus, 1000);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && zoomEnabled && listener != null) {
                    float span = span(event);
                    // Each change of more than 20 px in finger distance gives one step: spreading
                    // zooms in, pinching zooms out.
                    if (Math.abs(span - lastSpan) > 20) {
                        listener.handleZoom(span > lastSpan);
                        lastSpan = span;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (event.getPointerCount() == 1 && !multiTouch && listener != null) {
                    setFoucsPoint(new PointF(event.getX(), event.getY()));
                    listener.handleFocus(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Distance between the first two pointers; the caller checks that at least two are down.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusPoint != null) {
            // The square is 80 dp on a side, centred on the touch.
            float half = 40 * getResources().getDisplayMetrics().density;
            canvas.drawRect(focusPoint.x - half, focusPoint.y - half, focusPoint.x + half, focusPoint.y + half, paint);
        }
    }
}
