/*
 * A ListView whose touch dispatch can block scrolling and cancels a tap when the finger lifts over
 * a different row than it went down on. mPosition records the row under ACTION_DOWN and is
 * compared on ACTION_UP or ACTION_CANCEL.
 */
package com.netease.nim.uikit.forward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * description：重新触摸事件
 */
public class ScrollListView extends ListView {
    private boolean mIsScroll = true;
    private int mPosition;

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollEnable(boolean isScroll) {
        this.mIsScroll = isScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getActionMasked already strips the pointer index, so the extra mask leaves the value
        // unchanged.
        int action = event.getActionMasked() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_MOVE) {
            // With scrolling off, move events are consumed before the ListView sees them, so a
            // scroll never starts.
            if (!mIsScroll) {
                return true;
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // pointToPosition gives INVALID_POSITION when the touch lands outside any row.
            mPosition = pointToPosition((int) event.getX(), (int) event.getY());
            return super.dispatchTouchEvent(event);
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            int position = pointToPosition((int) event.getX(), (int) event.getY());
            // Example: down on row 1 and up on row 3. The pressed state is cleared and the event
            // is consumed, so the list never sees the up event and performs no item click.
            if (position != mPosition) {
                setPressed(false);
                invalidate();
                return true;
            }
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

}
