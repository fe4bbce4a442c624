package com.sylavex.lawwisdom.mvp.news.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpaceLeft;//item外侧的间距
    private int itemSpaceCenter;//item之间的间距
    private int itemNum;//item列数

    public RecyclerItemDecoration(int itemSpaceLeft, int itemSpace, int itemNum) {
        this.itemSpaceLeft = itemSpaceLeft;
        this.itemSpaceCenter = itemSpace;
        this.itemNum = itemNum;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //设定item左右边界距离
        int viewWidth = parent.getResources().getDisplayMetrics().widthPixels;
        // Until the parent has attached children, offsets stay zero.
        if (parent.getChildCount() > 0) {
            // The side is picked from screen width modulo itemNum, not from the item's position,
            // so every item gets the same offsets. For example, 1080 px with 3 columns gives
            // remainder 0, which is outer space on the left. itemNum must not be 0.
            if (viewWidth % itemNum == 0) {
                outRect.left = itemSpaceLeft;
                outRect.right = itemSpaceCenter / 5;
            } else if (viewWidth % itemNum == itemNum - 1) {
                outRect.left = itemSpaceCenter / 5;
                outRect.right = itemSpaceLeft;
            } else {
                outRect.left = itemSpaceCenter / 5;
                outRect.right = itemSpaceCenter / 5;
            }

        }
    }
}
