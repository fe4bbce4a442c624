/*
 * A view that draws a dark disc, a blue ring and the text "跳过"; the ring's sweep follows progress,
 * which a ValueAnimator runs from 1 to 0 over DURATION. startCountDown must be called to begin.
 * When the animation ends without being cancelled, the listener's countDownFinished is called.
 * Detaching cancels the animation, so a view removed early never reports an end.
 */
package com.sylavex.lawwisdom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "跳过" (skip) button of a pop-up: a ring runs down in three seconds and then the
 * listener is told, so the pop-up closes by itself.
 */
public class CountDownView extends View {

    /**
     * With the linear interpolator the ring loses a third of its sweep each second.
     */
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Fraction of the ring still drawn, from 1 (full) to 0 (empty); it starts full so the ring is
     * complete before the countdown runs.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Starting again cancels the running animation first; that animator's listener sees the
        // cancel and stays silent, so only the newest countdown reports.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept per animator because onAnimationEnd also follows a cancel; without this flag a
            // cancelled countdown would report completion too.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.countDownFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the updates so invalidate is no longer called on a view that has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 2dp stroke converted to pixels, worked out again on every draw.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#FF0090FF"));
        // The ring is inset by one stroke width so the line stays inside the disc.
        ring.set(cx - radius + stroke, cy - radius + stroke, cx + radius - stroke, cy + radius - stroke);
        // Starts at the top (-90 degrees) and sweeps clockwise; at progress 0.5 it covers 180
        // degrees.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the text vertically around cy.
        canvas.drawText("跳过", cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
