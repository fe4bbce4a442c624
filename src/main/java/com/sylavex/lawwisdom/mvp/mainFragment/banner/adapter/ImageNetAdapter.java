/*
 * Banner adapter that shows the cover image of each banner data item; views are inflated from the
 * banner_image layout and filled by Glide from the item's image address.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * Description: 网络图片轮播器
 */

public class ImageNetAdapter extends BannerAdapter<BannerDataBean.DataBean, ImageHolder> {
    private Activity ac;

    public ImageNetAdapter(List<BannerDataBean.DataBean> datas, Activity ac) {
        super(datas);
        this.ac = ac;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root of banner_image must itself be an ImageView for this cast and for ImageHolder's
        // cast.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean.DataBean data, int position, int size) {
        // Using the activity ties the Glide request to that activity's lifecycle.
        Glide.with(ac)
                .load(data.getFRONT_COVER_IMAGE())
                .into(holder.imageView);
    }
}
