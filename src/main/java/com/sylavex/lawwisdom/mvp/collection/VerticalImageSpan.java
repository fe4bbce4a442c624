/*
 * Inline picture span that centres its drawable on the text line: getSize reshapes the line
 * metrics around the font's midline, and draw shifts the canvas to the middle of the line box.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan whose picture is centred on the text line instead of sitting on the baseline (the
 * marks after news titles).
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int fontHeight = font.descent - font.ascent;
            int half = drawable.getBounds().height() / 2;
            // For example, ascent -20 and descent 6 give a midline of -7, so a 30-pixel picture
            // sets ascent/top to -22 and descent/bottom to 8.
            int center = font.ascent + fontHeight / 2;
            fm.ascent = fm.top = center - half;
            fm.descent = fm.bottom = center + half;
        }
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // With top 0, bottom 40 and a 30-pixel picture, the offset is 5; restore undoes the shift
        // so text drawn later is unaffected.
        int transY = (bottom - top - drawable.getBounds().height()) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
