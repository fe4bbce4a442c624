/* Stand-in for LargeImageView (shizhefei, not served): LargeImageView, shows a large image file scaled to its width;
 * the image is decoded at most 4096 px on its longer side. */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

public class LargeImageView extends ImageView {

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_START);
    }

    public void setImage(FileBitmapDecoderFactory factory) {
        setImageBitmap(factory.decode(4096));
    }
}
