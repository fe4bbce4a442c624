/*
 * Covers an activity's content with a full-size view whose background draws the given text many
 * times on a grid turned by -30 degrees, in faint black. The singleton holds no state, and each
 * show call adds another layer on top.
 */
package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays the user's name, tilted and repeated, over a whole screen (pages that must not be shared
 * without a trace).
 */
public class WaterMark {
    private static final WaterMark INSTANCE = new WaterMark();

    public static WaterMark getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String text) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View layer = new View(activity);
        layer.setBackground(new MarkDrawable(text, activity.getResources().getDisplayMetrics().density));
        // A plain view that is not clickable does not consume touches, so taps pass to the views
        // below the layer.
        layer.setClickable(false);
        // Added last to the content FrameLayout, the layer is drawn above the existing children
        // and spans them.
        root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class MarkDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        MarkDrawable(String text, float density) {
            this.text = text == null ? "" : text;
            // An alpha of 0x20 out of 0xff makes the text black at about 12% opacity.
            paint.setColor(Color.parseColor("#20000000"));
            // The size is 14 dp converted with the screen density, so its physical size does not
            // depend on the density.
            paint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // Horizontal spacing is 1.5 text widths, but never less than six text heights, so
            // short texts are not crowded.
            float step = Math.max(paint.measureText(text) * 1.5f, paint.getTextSize() * 6);
            canvas.save();
            canvas.rotate(-30, width / 2f, height / 2f);
            // The loops run from minus one to two times the bounds so that the grid, tilted about
            // the centre, still reaches the corners; rows are five text heights apart.
            for (float y = -height; y < height * 2; y += paint.getTextSize() * 5) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The drawable paints only faint text on nothing, so it reports TRANSLUCENT.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
