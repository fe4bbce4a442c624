// Stand-in for the video SDK's Base64 helper (com.valvirex.sdk.utils, not served).
package com.valvirex.sdk.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {

    /**
     * 解码Base64文本，失败时返回 defaultValue
     */
    public static String decode(String encoded, String defaultValue) {
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
