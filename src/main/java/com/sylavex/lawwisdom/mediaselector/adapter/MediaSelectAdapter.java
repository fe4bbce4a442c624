/*
 * Shows one row per date group: the date text above a four-column grid of that day's media. Each
 * bind creates a new PhotoSelectAdapter for the grid and passes the current maxPicSelect.
 */
package com.sylavex.lawwisdom.mediaselector.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mediaselector.bean.Media;

import java.util.List;

/**
 * 本地媒体按日期分组：每行一个日期和当天的图片 / 视频网格（四列）
 */
public class MediaSelectAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {
    /**
     * 最多可选几项；0 或负数为不限
     */
    public int maxPicSelect;
    private final Activity activity;

    public MediaSelectAdapter(int layoutResId, List<Media> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Media item) {
        helper.setText(R.id.tv_date, item.getDate());
        RecyclerView grid = helper.getView(R.id.recycle_photo);
        // The inner grid does not scroll on its own, so the outer list carries all vertical
        // scrolling.
        grid.setLayoutManager(new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new inner adapter is made on each bind, so a changed maxPicSelect applies from the
        // next bind. Selections live in static lists and survive rebinding.
        grid.setAdapter(new PhotoSelectAdapter(R.layout.item_photo_select, item.getMediaLists(), maxPicSelect));
    }
}
