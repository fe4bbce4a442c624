/*
 * Shared Glide request options. Both sets show the same placeholder drawable and cache all image
 * data on disk, and only options also center-crops the image to fill its target.
 */
package net.melvono.yq.config;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import net.melvono.yq.R;

public interface GlideConfig {
    /**
     * 公用的options  (裁剪与长宽拉升至一样大或更大)
     */
    public static RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_photo_black_24dp)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop();

    /**
     * 公用的options  (默认)
     */
    public static RequestOptions options_default_crop = new RequestOptions()
            .placeholder(R.drawable.ic_photo_black_24dp)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
}
