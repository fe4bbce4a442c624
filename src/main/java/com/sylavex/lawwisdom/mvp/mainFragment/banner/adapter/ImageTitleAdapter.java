/*
 * Banner adapter that shows each item's cover image together with its title text, inflating
 * banner_image_title and filling the holder's image and title views.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Description: 带标题的网络图片轮播器
 */
public class ImageTitleAdapter extends BannerAdapter<BannerDataBean.DataBean, ImageTitleHolder> {

    private Activity ac;
    public ImageTitleAdapter(List<BannerDataBean.DataBean> mDatas, Activity ac) {
        super(mDatas);
        this.ac = ac;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The holder takes the whole inflated layout.
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, BannerDataBean.DataBean data, int position, int size) {
        // Passing the activity ties the image request to that activity's lifecycle.
        Glide.with(ac)
                .load(data.getFRONT_COVER_IMAGE())
                .into(holder.imageView);
        // The title is set directly; Glide loads the image separately.
        holder.title.setText(data.getTITLE());
    }
}
