/*
 * Stores settings in a private SharedPreferences file named aes_config. Each value is a string
 * encrypted by AesUtils.encrypt on save and decrypted on read. Booleans go through the same string
 * path, and anything missing or undecryptable reads back as the caller's default.
 */
package com.sylavex.lawwisdom.aessp;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;

/**
 * Settings that hold account data (user name, password, court, user info): kept in their own
 * SharedPreferences file with every value AES-encrypted through AesUtils.
 */
public class AESSPUtils {
    private static final String NAME = "aes_config";

    private static SharedPreferences sp() {
        return ContextApplicationLike.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        // A null value is written as null, which removes the key. If encrypt fails and returns
        // null, the key is removed too.
        sp().edit().putString(key, value == null ? null : AesUtils.encrypt(value)).apply();
    }

    public static String getString(String key, String defValue) {
        String stored = sp().getString(key, null);
        if (stored == null) {
            return defValue;
        }
        String value = AesUtils.decrypt(stored);
        // A stored value that no longer decrypts reads as defValue.
        return value == null ? defValue : value;
    }

    public static void saveBoolean(String key, boolean value) {
        // Stored as encrypted "true" or "false"; on read, Boolean.parseBoolean turns any other
        // text into false.
        saveString(key, String.valueOf(value));
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }
}
