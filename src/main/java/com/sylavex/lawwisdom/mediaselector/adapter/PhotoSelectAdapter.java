/*
 * Shows one day's media as thumbnails, with a play icon and an mm:ss length for videos. Selection
 * state is kept in two static lists shared by every instance. A click toggles the item in both
 * lists, redraws that cell, and posts copies of both lists on the default EventBus. The selection
 * limit is only checked when an item is added.
 */
package com.sylavex.lawwisdom.mediaselector.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mediaselector.bean.MediaSelectEvent;
import com.sylavex.lawwisdom.mediaselector.bean.MediaSelectTimeEvent;
import com.sylavex.lawwisdom.mediaselector.bean.MediaTetails;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一天里的图片 / 视频；点一项选中或取消。选中的路径（与视频时长）记在静态列表里，跨各个日期共用，
 * 每次变化都通过 MediaSelectEvent / MediaSelectTimeEvent 告诉页面；页面关闭时清空
 */
public class PhotoSelectAdapter extends BaseQuickAdapter<MediaTetails, BaseViewHolder> {
    /**
     * The two lists are parallel: index i in each refers to the same item. pathListTime holds the
     * duration in milliseconds as text, "0" for images.
     */
    public static final ArrayList<String> pathList = new ArrayList<>();
    public static final ArrayList<String> pathListTime = new ArrayList<>();
    private final int maxSelect;

    public PhotoSelectAdapter(int layoutResId, List<MediaTetails> data, int maxSelect) {
        super(layoutResId, data);
        this.maxSelect = maxSelect;
        // The item is looked up by position at click time, so it follows the current data.
        setOnItemClickListener((adapter, view, position) -> toggle(getData().get(position), position));
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaTetails item) {
        boolean video = FTPUtils.isVideo(item.getPath());
        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_photo), item.getPath());
        helper.setVisible(R.id.play_video, video)
                .setText(R.id.tv_time, video ? duration(item.getDuration()) : "")
                .setImageResource(R.id.iv_isSelected, pathList.contains(item.getPath()) ? R.drawable.e_work_bench_selected : R.drawable.e_work_bench_noselected);
    }

    /**
     * Whole seconds are split into minutes and seconds with no hour part. For example, 83500 ms
     * gives 83 s, shown as "01:23", and 3725 s is shown as "62:05".
     */
    private static String duration(long millis) {
        long secs = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", secs / 60, secs % 60);
    }

    private void toggle(MediaTetails item, int position) {
        // One index serves both lists, which keeps them aligned on removal.
        int index = pathList.indexOf(item.getPath());
        if (index >= 0) {
            pathList.remove(index);
            pathListTime.remove(index);
        } else {
            // When the limit is reached, the click only shows a toast; nothing changes and no
            // event is posted.
            if (maxSelect > 0 && pathList.size() >= maxSelect) {
                CustomToast.showToast("最多选择" + maxSelect + "项");
                return;
            }
            pathList.add(item.getPath());
            pathListTime.add(String.valueOf(item.getDuration()));
        }
        // Only this cell is redrawn; grids of other dates show the new state when they are next
        // bound.
        notifyItemChanged(position);
        // Copies are posted, so subscribers keep a snapshot that later toggles do not change.
        EventBus.getDefault().post(new MediaSelectEvent(new ArrayList<>(pathList)));
        EventBus.getDefault().post(new MediaSelectTimeEvent(new ArrayList<>(pathListTime)));
    }
}
