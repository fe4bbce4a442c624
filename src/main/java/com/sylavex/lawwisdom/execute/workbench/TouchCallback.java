/*
 * Turns ItemTouchHelper drag and swipe gestures into calls on an OnItemTouchCallbackListener,
 * passing adapter positions.
 */
package com.sylavex.lawwisdom.execute.workbench;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 把拖动与侧滑交给 OnItemTouchCallbackListener；网格里可向四个方向拖动，列表里上下拖动，侧滑为左右
 */
public class TouchCallback extends FunctionTouchHelper.Callback {
    private final OnItemTouchCallbackListener listener;

    public TouchCallback(OnItemTouchCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // GridLayoutManager is a LinearLayoutManager subclass, so this test tells grids from plain
        // lists: a grid gets UP, DOWN, LEFT and RIGHT, a list only UP and DOWN.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With no listener the move is refused by returning false; otherwise the listener's answer
        // decides whether the item counts as moved. A position can be RecyclerView.NO_POSITION
        // (-1) when a holder is no longer bound, and is passed on as it is.
        return listener != null && listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onSwiped(viewHolder.getAdapterPosition());
        }
    }
}
