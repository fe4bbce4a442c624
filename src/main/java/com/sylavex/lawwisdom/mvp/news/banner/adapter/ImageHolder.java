/*
 * Holds one banner page whose root view is itself the ImageView, so the cast in the constructor
 * fails if the inflated root is any other view type.
 */
package com.sylavex.lawwisdom.mvp.news.banner.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;

    }
}
