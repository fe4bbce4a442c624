/*
 * Image view whose placement lives in one Matrix that is applied with setImageMatrix. fitToView
 * resets the matrix to an aspect-fit, centred layout and records that scale as fitScale, the floor
 * for all zooming. Pinch and double-tap go through scaleBy, which clamps between fitScale and four
 * times it. Drags translate only while zoomed. Every change ends in fixBounds, which re-centres
 * the image or pulls its edges back to the view.
 */
package com.sylavex.lawwisdom.view.imagebrowsing;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片先按比例居中铺满，双指缩放（最大 4 倍），放大后单指拖动，双击在 2 倍与原始大小间切换。
 * 放大时不让外层 ViewPager 截走手势，回到原始大小后左右滑动照常翻页。
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Relative to fitScale, not to the image's pixel size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The only place the zoom state is kept; currentScale reads it back from this matrix.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Stays 1 until fitToView can run with a drawable and a non-zero view size.
     */
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without MATRIX mode the view would ignore setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is the change since the previous scale event, so applying it to the
                // current matrix builds up the pinch step by step.
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The 1% margin absorbs float rounding, so an image back at fit size counts as not
                // zoomed and cannot be dragged.
                if (currentScale() > fitScale * 1.01f) {
                    // distanceX/Y are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    fixBounds();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With fitScale 0.5, a double-tap at fit size aims for 1.0 (factor 2 around the
                // tap point); a second double-tap returns to 0.5.
                float target = currentScale() > fitScale * 1.01f ? fitScale : fitScale * 2;
                scaleBy(target / currentScale(), e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always resets to the fitted, unzoomed layout.
        fitToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    /** 按比例缩放到控件内并居中 */
    private void fitToView() {
        Drawable d = getDrawable();
        // Before layout the size is 0, so fitting is skipped here and done again from
        // onSizeChanged.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // A 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) = 0.54. That is 1080x540 on
        // screen, moved down (1920 - 540) / 2 = 690.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scales and translations ever reach the matrix, so MSCALE_X is the zoom
        // level.
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        // With fitScale 0.5, scale 1.8 and factor 1.5, the target 2.7 is clamped to 2.0, and the
        // applied factor becomes 2.0 / 1.8 ≈ 1.11.
        float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, currentScale() * factor));
        factor = target / currentScale();
        matrix.postScale(factor, factor, focusX, focusY);
        fixBounds();
    }

    /** 图片小于控件时居中，大于控件时不留空边 */
    private void fixBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // On an axis where the image fits inside the view it is centred; otherwise any empty
        // margin on one side is closed by moving that edge to the view edge.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so a gesture can scale and pan in the same stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, or while more than one finger is down, the parent is asked not to
        // intercept, so a ViewPager does not take the drag as a page turn.
        boolean zoomed = currentScale() > fitScale * 1.01f || event.getPointerCount() > 1;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoomed);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
