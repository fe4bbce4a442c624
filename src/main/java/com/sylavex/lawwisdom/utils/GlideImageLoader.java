/*
 * Draws each picker picture through Glide, bound to the activity's lifecycle and decoded at the
 * width and height that the picker asks for.
 */
package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the picker's pictures through Glide.
 */
public class GlideImageLoader implements ImagePicker.ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(path).override(width, height).into(imageView);
    }
}
