/*
 * An ItemTouchHelper that keeps its own Callback so long-press drag and swipe can be switched off
 * at runtime.
 */
package com.sylavex.lawwisdom.execute.workbench;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 工作台卡片、常用功能的拖动排序；长按自动拖动与侧滑可分别关闭，关闭后只由 startDrag 开始拖动
 */
public class FunctionTouchHelper extends ItemTouchHelper {
    private final Callback callback;

    public FunctionTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    /**
     * Writes straight into the callback's private field, reachable because Callback is nested;
     * ItemTouchHelper sees the new value the next time it calls isLongPressDragEnabled.
     */
    public void setEnableDrag(boolean enable) {
        callback.enableDrag = enable;
    }

    public void setEnableSwipe(boolean enable) {
        callback.enableSwipe = enable;
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
        /**
         * Both start true, so a new callback allows long-press drag and swipe until switched off.
         */
        private boolean enableDrag = true;
        private boolean enableSwipe = true;

        @Override
        public boolean isLongPressDragEnabled() {
            return enableDrag;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return enableSwipe;
        }
    }
}
