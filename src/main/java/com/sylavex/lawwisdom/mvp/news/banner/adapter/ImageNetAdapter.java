/*
 * Banner adapter that shows the cover image of each BannerDataBean.DataBean. It inflates the
 * banner_image layout for every page and loads FRONT_COVER_IMAGE with Glide, tied to the given
 * Activity. The holder it uses is the ImageHolder from the mainFragment banner package, not the
 * one in this package.
 */
package com.sylavex.lawwisdom.mvp.news.banner.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter.ImageHolder;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerDataBean.DataBean, ImageHolder> {
    private Activity activity;

    public ImageNetAdapter(List<BannerDataBean.DataBean> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The root of banner_image must be an ImageView, because both this cast and the holder's
        // constructor depend on it.
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        return new ImageHolder(imageView);
    }

    /**
     * Only the image is bound; no title or other field of the item is shown.
     */
    @Override
    public void onBindView(ImageHolder holder, BannerDataBean.DataBean data, int position, int size) {
        //图片加载自己实现
        Glide.with(activity)
                .load(data.getFRONT_COVER_IMAGE())
                .into(holder.imageView);
    }


}
