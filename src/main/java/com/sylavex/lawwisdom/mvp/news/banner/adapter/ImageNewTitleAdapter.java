/*
 * Banner adapter for BannerNewDataBean items. It inflates banner_image_title into an
 * ImageTitleHolder and loads each item's getImgUrl into the holder's image with Glide, using the
 * given Context.
 */
package com.sylavex.lawwisdom.mvp.news.banner.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter.ImageTitleHolder;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNewTitleAdapter extends BannerAdapter<BannerNewDataBean, ImageTitleHolder> {
    private Context context;

    public ImageNewTitleAdapter(List<BannerNewDataBean> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    /**
     * Only the image is set here, so the holder's title view keeps whatever the layout or a
     * previous bind left in it.
     */
    @Override
    public void onBindView(ImageTitleHolder holder, BannerNewDataBean data, int position, int size) {
        //图片加载自己实现
        Glide.with(context)
                .load(data.getImgUrl())
                .into(holder.imageView);
    }


}
