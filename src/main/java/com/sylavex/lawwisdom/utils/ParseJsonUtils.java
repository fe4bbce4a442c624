package com.sylavex.lawwisdom.utils;

import com.google.gson.Gson;

/**
 * Turns the server's JSON text into a bean.
 */
public class ParseJsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parseByGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
