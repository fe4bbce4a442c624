/*
 * One callback asking that dragging start for the given row's view holder.
 */
package com.sylavex.lawwisdom.execute.workbench;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按某一项时请求开始拖动
 */
public interface IDragListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
