/*
 * Process-wide singleton over the SharedPreferences file "yq"; getInstance is synchronized, so
 * concurrent first calls still build only one instance.
 */
package net.melvono.yq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's preferences (file "yq").
 */
public class SpUtil {
    private static SpUtil instance;
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        // The application context is used, not the caller's, so the singleton does not hold on to
        // an activity.
        sp = context.getApplicationContext().getSharedPreferences("yq", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtil(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; the new value can be read from this object at
        // once.
        sp.edit().putString(key, value).apply();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
