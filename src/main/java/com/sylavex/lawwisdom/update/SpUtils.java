/*
 * Static get and put wrappers over one private SharedPreferences file named "config"; each getter
 * returns the stored value or the given default, and each setter writes one key.
 */
package com.sylavex.lawwisdom.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;

import java.util.List;

/**
 * Plain settings of the app (token, its date and lifetime, flags, caches) in one
 * SharedPreferences file.
 */
public class SpUtils {
    private static final String NAME = "config";

    /**
     * Looked up from the application context on every call, so ContextApplicationLike.mContext
     * must be set before any method here runs; Android returns the same instance for the same file
     * name.
     */
    private static SharedPreferences sp() {
        return ContextApplicationLike.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** Stores a list as its JSON text. */
    public static <T> void setDataList(String key, List<T> list) {
        // A null list is stored as the text "null"; decoding the text needs the element type given
        // to Gson, because generic types are erased.
        putString(key, new Gson().toJson(list));
    }

    public static void remove(String key) {
        // After removal, getters return the default they are given.
        sp().edit().remove(key).apply();
    }
}
