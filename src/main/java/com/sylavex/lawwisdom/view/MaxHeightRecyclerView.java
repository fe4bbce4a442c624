package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list nested in a row of an outer list: it grows with its rows up to android:maxHeight
 * (200dp when not given) and then scrolls by itself, keeping the outer list from taking the
 * drag while it can still scroll.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;
    private float lastY;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                context.getResources().getDisplayMetrics()));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moving up scrolls the content down (direction 1) and the other way round.
                int direction = ev.getY() < lastY ? 1 : -1;
                lastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(direction));
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
