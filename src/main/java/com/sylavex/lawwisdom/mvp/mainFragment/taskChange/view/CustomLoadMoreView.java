/*
 * Supplies the layout and view ids for a list's load-more footer. convert fills the end tip when
 * loading has ended, and shows or hides the tip row depending on whether the surrounding list can
 * scroll up. The end text is set at once, while the visibility check is posted to run later.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;

public class CustomLoadMoreView extends LoadMoreView {
    /**
     * Text for the end tip; it stays null until setEndTips is called.
     */
    private String endTips;


    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);

        try {
            final TextView mTextView = (TextView) holder.getView(R.id.tv_load_end_tips);
           final LinearLayout llTip =(LinearLayout) holder.getView(R.id.ll_tip);
            final View itemView = holder.itemView;
            // Posted so the check runs after the footer is laid out, because at bind time the
            // parent and its scroll state may not be ready.
            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    //获取自身的可见区域
                    Rect r = new Rect();
                    mTextView.getGlobalVisibleRect(r);
                    //获取自身在窗体的坐标
                    int[] location = new int[2];
                    mTextView.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    // If the parent is not a View or is still at its top (it cannot scroll up),
                    // the tip row and its text are hidden; otherwise both are shown.
                    if(!(itemView.getParent() instanceof View)
                            || !((View) itemView.getParent()).canScrollVertically(-1)){
                        llTip.setVisibility(View.GONE);
                        mTextView.setVisibility(View.GONE);
                    }else {
                        llTip.setVisibility(View.VISIBLE);
                        mTextView.setVisibility(View.VISIBLE);
                    }

                    PLog.i("dev.user", "X位置：" + x+"Y位置:"+y);
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }

        if(getLoadMoreStatus() == LoadMoreView.STATUS_END){
            holder.setText(R.id.tv_load_end_tips, endTips);
        }
    }

    public String getEndTips() {
        return endTips;
    }

    public void setEndTips(String endTips) {
        this.endTips = endTips;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_load_more_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
