/*
 * Draws the text over a RecyclerView after its items, in columnNum columns and rows six text
 * heights apart, with each copy turned -30 degrees about its own start point. Rows shift by the
 * scroll distance that the caller reports through setScrollY. Instances come only from Builder,
 * whose defaults are two columns, gray and size 40.
 */
package com.sylavex.lawwisdom.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a tilted text, repeated in columns, over a list; it moves with the list's scrolling.
 */
public class WatermarkDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int columnNum;
    private int scrollY;

    private WatermarkDecoration(Builder builder) {
        text = builder.text == null ? "" : builder.text;
        // Keeping at least one column means columnWidth never divides by zero.
        columnNum = Math.max(1, builder.columnNum);
        paint.setColor(builder.textColor);
        // Set after the color, this alpha of 60 replaces whatever alpha the color carried.
        paint.setAlpha(60);
        paint.setTextSize(builder.textSize);
    }

    /** Adds the distance the list has scrolled, so the marks move with the content. */
    public void setScrollY(int dy) {
        // The value changes only here, so the owner must pass each scroll dy, for example from a
        // scroll listener, for the marks to follow the content.
        scrollY += dy;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        float columnWidth = width / (float) columnNum;
        float rowHeight = paint.getTextSize() * 6;
        // Only the remainder within one row matters: size 40 gives rows of 240, so scrollY 500
        // gives an offset of -20.
        float offset = -(scrollY % rowHeight);
        c.save();
        // Running one row past the height keeps a partly visible bottom row drawn.
        for (float y = offset; y < height + rowHeight; y += rowHeight) {
            for (int i = 0; i < columnNum; i++) {
                // Each mark starts a quarter of the way into its column: a width of 1080 with two
                // columns gives x 135 and 675.
                float x = i * columnWidth + columnWidth / 4;
                c.save();
                // Saving, rotating and restoring around each mark makes every turn pivot on its
                // own point instead of adding up across marks.
                c.rotate(-30, x, y);
                c.drawText(text, x, y, paint);
                c.restore();
            }
        }
        c.restore();
    }

    public static class Builder {
        private final String text;
        private int columnNum = 2;
        private int textColor = Color.GRAY;
        private float textSize = 40;

        public Builder(String text) {
            this.text = text;
        }

        public Builder setColumnNum(int columnNum) {
            this.columnNum = columnNum;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public WatermarkDecoration builder() {
            return new WatermarkDecoration(this);
        }
    }
}
