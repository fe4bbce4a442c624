package com.sylavex.lawwisdom.utils;

import android.content.Context;

/**
 * Version of the installed app.
 */
public class PackageUtils {
    public static String getVersionName(Context context) {
        return Util.getVersionName(context);
    }
}
