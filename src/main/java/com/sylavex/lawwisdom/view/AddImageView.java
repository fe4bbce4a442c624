/*
 * A vertical layout built in code: a title text over a horizontal scroll view holding a row of
 * thumbnails. setPaths clears the row, turns the stored path string into a URL list with
 * TextMessageUtils, and adds one 80dp square image per URL, loaded by Glide. setTitleHide leaves
 * only the row visible.
 */
package com.sylavex.lawwisdom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.ArrayList;

/**
 * The pictures attached to a message: a title ("图片") over a sideways row of thumbnails.
 */
public class AddImageView extends LinearLayout {

    private final TextView title;
    private final LinearLayout images;

    public AddImageView(Context context) {
        // Delegates to the two-argument constructor so both ways of creating the view build the
        // same children.
        this(context, null);
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setText("图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        images = new LinearLayout(context);
        scroll.addView(images);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitleHide() {
        title.setVisibility(View.GONE);
    }

    /**
     * Shows the pictures of vpath, the comma separated paths the server keeps.
     */
    public void setPaths(String vpath) {
        // Old thumbnails are removed first, so calling setPaths again replaces the row instead of
        // adding to it.
        images.removeAllViews();
        ArrayList<String> urls = TextMessageUtils.imageUrlFormat(vpath);
        // A null list leaves the row empty.
        if (urls == null) {
            return;
        }
        // 80dp converted to pixels; the right margin is a tenth of that, e.g. 8dp between
        // thumbnails.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 10;
            images.addView(image, params);
            Glide.with(getContext()).load(url).into(image);
        }
    }
}
