/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException, so a list whose item
 * count changes during a refresh logs the stack trace instead of crashing.
 */
package com.sylavex.lawwisdom.execute.judgemessage;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 留言列表的布局管理器：数据刷新时列表项数变化引起的越界不让列表崩溃
 */
public class TableLinearLayoutManager extends LinearLayoutManager {

    public TableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // On that exception only the stack trace is printed and the method returns normally,
        // leaving that layout pass unfinished.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
