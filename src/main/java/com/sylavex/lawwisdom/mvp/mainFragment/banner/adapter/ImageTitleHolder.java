/*
 * Holds the two views of one banner page, the picture and its title, so the banner adapter finds
 * them once per page view rather than on every bind.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;

/**
 * A banner page with a picture and its title (layout banner_image_title).
 */
public class ImageTitleHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView title;

    public ImageTitleHolder(View view) {
        super(view);
        // Either field is null if banner_image_title lacks that id.
        imageView = view.findViewById(R.id.image);
        title = view.findViewById(R.id.bannerTitle);
    }
}
