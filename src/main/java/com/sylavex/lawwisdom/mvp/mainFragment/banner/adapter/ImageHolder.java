/*
 * Holds one banner page whose root view is used directly as the image.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 图片轮播器
 */

public class ImageHolder extends RecyclerView.ViewHolder {


    public ImageHolder(View view) {
        super(view);
        // The cast requires the inflated root view to be an ImageView, or it throws
        // ClassCastException.
        this.imageView = (ImageView)view;
    }

    public ImageView imageView;

}
