/*
 * Drives drag-to-reorder and drag-to-delete for an image grid backed by ShanghaiAImageAdapter. It
 * keeps the images and originImages lists in step: every swap and removal is applied to both at
 * the same index. onMove reorders during a drag. onChildDraw checks whether the dragged item has
 * reached a delete zone at the bottom of the RecyclerView and removes it once it is let go there.
 * clearView resets state when the gesture ends. A DragListener, if set, is told when a drag
 * starts, when the delete zone is entered or left, and when the view is cleared.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter.ShanghaiAImageAdapter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.Collections;
import java.util.List;

public class MyCallBack extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter<?> adapter;
    /**
     * Each instance keeps its own pair of lists.
     * The caller's lists are modified directly.
     */
    private List<String> images;
    private List<String> originImages;
    /**
     * Set when ItemTouchHelper asks for an animation duration, which it does once the dragged item
     * is let go and starts settling. onChildDraw uses it to tell a release inside the delete zone
     * from a drag that is only passing through.
     */
    private boolean up;
    private int dragFlags;
    private int swipeFlags;
    private MyCallBack.DragListener dragListener;
    private DragListener2 dragListener2;

    public MyCallBack(RecyclerView.Adapter<?> adapter, List<String> datas, List<String> images_origins) {
        this.adapter = adapter;
        images = datas;
        originImages = images_origins;
    }

    /**
     * Long-press drag is off, so a drag starts only when ItemTouchHelper.startDrag is called for a
     * holder.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only a StaggeredGridLayoutManager sets flags: drag in all four directions and no swipe.
        // Otherwise the flags keep whatever was last stored, which is zero at first.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.DOWN |
                    ItemTouchHelper.UP |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//拖动的position
        int toPosition = target.getAdapterPosition();//目标position
        // the last item neither moves nor takes another item's place
        if (toPosition != images.size() - 1 && images.size() - 1 != fromPosition) {
            if (fromPosition < toPosition) {
                //向下拖动item
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(images, i, i + 1);
                    Collections.swap(originImages, i, i + 1);
                }
            } else {
                //向上拖动item
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(images, i, i - 1);
                    Collections.swap(originImages, i, i - 1);

                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Full refresh once the drag ends, so every holder is rebound at its final position.
        adapter.notifyDataSetChanged();
        initData();
        if (dragListener != null)
            dragListener.clearView();
    }

    /**
     * Clears the listener's delete and drag states and resets up, ready for the next gesture.
     */
    private void initData() {
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
        }
        up = false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Returns before super, so with no DragListener the delete zone is never checked and no
        // default translation is applied.
        if (dragListener == null) return;
        // dY is how far the item has moved down. The right side is the room below its resting
        // bottom, minus the article_post_delete dimen. For example, height 1000, item bottom 400
        // and a dimen of 150 give a 450 px threshold.
        if (dY >= recyclerView.getHeight() - viewHolder.itemView.getBottom() - AppUtils.getDimen(R.dimen.article_post_delete)) {
            dragListener.deleteState(true);
            // Let go inside the zone: the view is hidden and the item is removed from both lists
            // at its adapter position before notifying and resetting. super is skipped here.
            if (up) {
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                LogUtils.i("viewholder", "" + viewHolder.getAdapterPosition());
                images.remove(viewHolder.getAdapterPosition());
                originImages.remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());// notify当前RecyclerView；
                initData();
                return;
            }
        } else {
            // Outside the zone, the drag end is reported only if the view was already hidden.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.dragState(false);
            }
            dragListener.deleteState(false);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Tells the listener a drag has begun before the default selection handling runs.
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
            if (dragListener != null)
                dragListener.dragState(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public interface DragListener {
        void deleteState(boolean delete);

        void dragState(boolean start);

        void clearView();
    }

    public interface DragListener2 {
        void deleteMediaList(int images_index);
    }

    public void setDragListener(MyCallBack.DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setDragListener2(DragListener2 dragListener2) {
        this.dragListener2 = dragListener2;
    }
}
