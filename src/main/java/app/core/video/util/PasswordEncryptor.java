/*
 * Encodes text as single-line UTF-8 Base64; null input gives an empty string.
 */
package app.core.video.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 登录音视频服务器时的名称编码（Base64，统计信息里的显示名按同样方式解码）
 */
public class PasswordEncryptor {

    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the whole output on one line with no line breaks.
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
