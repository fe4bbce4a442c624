package com.sylavex.lawwisdom.utils;

import android.content.Context;

/**
 * Looks up a resource id by its name.
 */
public class ResourcesUtils {
    public static int getResourceId(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
