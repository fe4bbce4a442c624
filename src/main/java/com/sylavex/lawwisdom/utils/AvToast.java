package com.sylavex.lawwisdom.utils;

import android.content.Context;

/**
 * Short toast for the audio/video and network screens.
 */
public class AvToast {
    public static void makeText(Context context, String msg) {
        CustomToast.showToast(context, msg);
    }
}
