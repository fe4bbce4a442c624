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
        // Until the parent has attached children, offsets stay zero.
        if (parent.getChildCount() > 0) {
            // The side is picked from the item's column, its adapter position modulo itemNum.
            // Column 0 gets outer space on the left, the last column on the right.
            // itemNum must not be 0.
            int column = parent.getChildAdapterPosition(view) % itemNum;
            if (column == 0) {
                outRect.left = itemSpaceLeft;
                outRect.right = itemSpaceCenter / 5;
            } else if (column == itemNum - 1) {
                outRect.left = itemSpaceCenter / 5;
                outRect.right = itemSpaceLeft;
            } else {
                outRect.left = itemSpaceCenter / 5;
                outRect.right = itemSpaceCenter / 5;
            }

        }
    }
}
