/*
 * Fades each ViewPager page by its position: fully opaque when centred, fading linearly to
 * transparent at one page away on either side.
 */
package com.sylavex.lawwisdom.execute.nim.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeInOutPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position < 0f) {
            // For example, position -0.25 gives alpha 0.75, and position 0.4 in the next branch
            // gives 0.6.
            page.setAlpha(1 + position);
        } else if (position < 1f) {
            page.setAlpha(1 - position);
        } else {
            page.setAlpha(0f);
        }
    }
}
