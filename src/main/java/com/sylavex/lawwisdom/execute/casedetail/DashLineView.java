/*
 * Draws a single dashed line, vertical or horizontal, centred across the view. The constructor
 * reads color, orientation and stroke thickness from the DashLineView styleable by index, with
 * resource defaults. init then builds one Paint and one Path that every onDraw reuses. onMeasure
 * sizes a wrap_content side to the stroke thickness across the line, or to a fixed length from
 * resources along it.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sylavex.lawwisdom.R;

public class DashLineView extends View {

    private Paint mPaint;
    private Path mPath;
    private float dashWith;
    private int dashColor;
    private boolean isVertical;
    private int maxSize;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        dashColor = array.getColor(0, context.getResources().getColor(R.color.bg_red_circle));
        isVertical = array.getBoolean(2, false);
        dashWith = array.getDimension(3, getResources().getDimension(R.dimen.dp_1));
        // maxSize is the line length used only when both sides are wrap_content.
        maxSize = getResources().getDimensionPixelOffset(R.dimen.article_post_delete);
        array.recycle();
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // When neither side is wrap_content, no branch runs and the size from super.onMeasure
        // stands. For example, a horizontal line with both sides wrap_content and dashWith 1.5
        // measures maxSize wide by 1 tall, since the cast truncates.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical)
                setMeasuredDimension((int)dashWith, maxSize);
            else
                setMeasuredDimension(maxSize, (int)dashWith);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical)
                setMeasuredDimension((int)dashWith, heightSize);
            else
                setMeasuredDimension(widthSize, heightSize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical)
                setMeasuredDimension(widthSize, heightSize);
            else
                setMeasuredDimension(widthSize, (int)dashWith);
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(dashColor);
        mPaint.setStrokeWidth(dashWith);
        // Intervals of 10 and 5 draw 10 pixels of dash, then 5 pixels of gap, repeating from phase
        // 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current size on each draw, so it follows any resize; the
        // stroke is centred on the mid line, half its width on either side.
        mPath.reset();
        if (isVertical) {
            mPath.moveTo(getWidth() / 2f, 0);
            mPath.lineTo(getWidth() / 2f, getHeight());
        } else {
            mPath.moveTo(0 ,getHeight() / 2f);
            mPath.lineTo(getWidth(),getHeight() / 2f);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
