package com.sylavex.lawwisdom.utils;

/**
 * Base64 text of bytes (standard alphabet, no line breaks).
 */
public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
