/*
 * Draws one dashed line, 10 px dash then 10 px gap, through the middle of the view, vertical or
 * horizontal. The constructor reads colour, direction and stroke width from the DashLineView
 * attributes, and init then builds the paint from them. onMeasure sizes a wrap_content side to the
 * stroke width across the line or to a fixed default length along it. onDraw rebuilds the path
 * from the current size on each draw.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view;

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

public class DashLineDevView extends View {

    //虚线颜色
    private int dashColor;
    //线条绘制样式
    private Paint mPaint;
    //虚线绘制
    private Path mPath;
    //虚线宽度
    private float dashWith;
    /**
     * 绘制垂直还是水平
     */
    private boolean isVertical;
    //自适应时的默认长度
    private int maxSize;

    public DashLineDevView(Context context) {
        this(context, null);
    }

    public DashLineDevView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineDevView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index 0, 2 and 3 of the styleable; with no attrs the defaults
        // apply: black, horizontal and dp_1 width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        //获取虚线颜色
        dashColor = typedArray.getColor(0, context.getResources().getColor(R.color.black));
        isVertical = typedArray.getBoolean(2, false);
        dashWith = typedArray.getDimension(3, getResources().getDimension(R.dimen.dp_1));
        // Length used when both sides are wrap_content.
        maxSize = getResources().getDimensionPixelOffset(R.dimen.article_post_delete);
        typedArray.recycle();
        // Must run after the fields are read because the paint copies colour and width here;
        // changing those fields later does not update the paint.
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // super sets the sizes first; when neither side is wrap_content no branch below runs and
        // those sizes stand.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical) {
                // The stroke width is truncated to int, e.g. 2.6 px gives a view 2 px thick.
                setMeasuredDimension((int) dashWith, maxSize);
            } else {
                setMeasuredDimension(maxSize, (int) dashWith);
            }
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical) {
                setMeasuredDimension((int) dashWith, measureHeight);
            } else {
                // A horizontal line with only its width as wrap_content keeps the spec sizes, so
                // it spans the width the parent offers.
                setMeasuredDimension(measureWidth, measureHeight);
            }
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (isVertical) {
                setMeasuredDimension(measureWidth, measureHeight);
            } else {
                // E.g. a width spec size of 720 gives 720 x (int)dashWith, so the stroke fills the
                // view's height.
                setMeasuredDimension(measureWidth, (int) dashWith);
            }
        }
    }

    private void init() {
        mPaint = new Paint();
        //设置空心 么有填充
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(dashColor);
        //设置线宽
        mPaint.setStrokeWidth(dashWith);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        if (isVertical) {
            // The stroke is centred on the path, so drawing along the middle keeps a stroke as
            // thick as the view inside its bounds.
            mPath.moveTo(getWidth() / 2.0f, 0);
            mPath.lineTo(getWidth() / 2.0f, getHeight());
        } else {
            mPath.moveTo(0, getHeight() / 2.0f);
            mPath.lineTo(getWidth(), getHeight() / 2.0f);
        }

        canvas.drawPath(mPath, mPaint);
    }
}
