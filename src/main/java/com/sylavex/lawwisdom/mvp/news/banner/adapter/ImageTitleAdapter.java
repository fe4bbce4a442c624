/*
 * Banner adapter for BannerDataBean.DataBean items from the mainFragment package. It inflates
 * banner_image_title and fills in both the cover image and the title. Glide is tied to the given
 * Activity.
 */
package com.sylavex.lawwisdom.mvp.news.banner.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter.ImageTitleHolder;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<BannerDataBean.DataBean, ImageTitleHolder> {
    private Activity activity;

    public ImageTitleAdapter(List<BannerDataBean.DataBean> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerDataBean.DataBean data, int position, int size) {
        //图片加载自己实现
        Glide.with(activity)
                .load(data.getFRONT_COVER_IMAGE())
                .into(holder.imageView);
        // Glide loads into() asynchronously, so the title text appears immediately while the image
        // arrives later.
        holder.title.setText(data.getTITLE());
    }


}
