package net.melvono.yq;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.RequestOptions;

/**
 * A Glide extension with the name CustomGlideExtension
 * that contains custom apis for the generated GlideApp class.
 */
@GlideExtension
public class CustomGlideExtension {
    private static final int MINI_THUMB_SIZE=100;

    private CustomGlideExtension() {
        // Utility class.
    }

    /**
     * This scales the image to fit inside a 100 by 100 box, since override with one size sets both
     * width and height.
     */
    @GlideOption
    public static void miniThumb(RequestOptions options) {
        options.fitCenter().override(MINI_THUMB_SIZE);
    }
}
