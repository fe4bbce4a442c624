/*
 * Obscures text by XORing its UTF-8 bytes with a secret and wrapping the result in Base64, and
 * xorDecode reverses both steps. Since XOR is its own inverse, decoding with the same secret
 * restores the text. Either method returns an empty string on any exception.
 */
package com.sylavex.hshttplibrary.tool;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class XorBase64Codec {

    public static String xorEncode(String source, String secret) {
        try {
            byte[] srcBytes = source.getBytes("UTF-8");
            byte[] key = secret.getBytes("UTF-8");

            for (int i = 0; i < srcBytes.length; i++) {
                byte b = srcBytes[i];
                // Each byte is XORed with every key byte in turn, which equals one XOR with all
                // key bytes combined. Key bytes 0x01 and 0x03 combine to 0x02, so 0x41 becomes
                // 0x43.
                for (int k = 0; k < key.length; k++) {
                    b = (byte) (b ^ key[k]);
                }
                srcBytes[i] = b;
            }

            // Base64.DEFAULT inserts line breaks and a trailing newline, and decode with the same
            // flag accepts them.
            return Base64.encodeToString(srcBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String xorDecode(String encoded, String secret) {
        try {
            byte[] decodeBytes = android.util.Base64.decode(encoded.getBytes("UTF-8"), Base64.DEFAULT);
            byte[] key = secret.getBytes("UTF-8");
            for (int i = 0; i < decodeBytes.length; i++) {
                byte b = decodeBytes[i];
                for (int k = 0; k < key.length; k++) {
                    b = (byte) (b ^ key[k]);
                }
                decodeBytes[i] = b;
            }

            return new String(decodeBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
