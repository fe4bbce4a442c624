package net.melvono.yq.utils;

import android.content.Context;

public class SizeUtils {

    /**
     * @return the screen's width in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
