/*
 * Describes the adapter's load-more footer by naming its layout and the ids of its loading,
 * failure and end views, and fills an extra end-tips text.
 */
package com.sylavex.lawwisdom.execute.clue;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sylavex.lawwisdom.R;

/**
 * 自定义加载更多View2
 */
public class CustomLoadMoreView2 extends LoadMoreView {

    /**
     * Stays null until setEndTips is called.
     */
    private String endTips;

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // The base class updates the footer first; only when the status equals 4 is endTips
        // written into the tips view.
        if (getLoadMoreStatus() == 4) {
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
        return R.layout.layout_custom_load_more_view2;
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
