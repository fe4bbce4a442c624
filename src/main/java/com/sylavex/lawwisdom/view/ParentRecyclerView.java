package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The outer list of the message screens whose rows hold a {@link MaxHeightRecyclerView}: it
 * leaves a drag to the inner list while that asks for it and does not fling its own rows from a
 * nested fling.
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedPreFling(android.view.View target, float velocityX, float velocityY) {
        return target instanceof MaxHeightRecyclerView && target.canScrollVertically(velocityY > 0 ? 1 : -1);
    }
}
