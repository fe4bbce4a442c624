/*
 * Spaces items of a horizontal RecyclerView by splitting a dp gap into half-gap margins on each
 * item's sides, leaving the outer edges of the first and last items flush.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 文件描述：水平行间距
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;          // 每个item间距

    /**
     * Converts the gap once at construction, so space holds pixels; at density 2, a 10 dp gap
     * becomes 20 px.
     */
    public HorizontalItemDecoration(int space, Context context) {
        this.space = dip2px(space,context);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        //获取item总个数
        int itemCount = parent.getAdapter().getItemCount();
        // A half gap on each facing side adds up to the full gap between neighbours: with 20 px,
        // the first item gets right 10, middle items get 10 and 10, and the last item gets left
        // 10. A single item takes this first branch, so its right side still gets a half gap.
        if (itemPosition == 0) {
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (itemPosition == (itemCount - 1)) {
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
    /**
     * 将dp转换成px
     *
     * @param dpValue
     * @param context
     * @return
     */
    public  int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
