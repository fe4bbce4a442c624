/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding. The key and IV bytes are the UTF-8
 * bytes of the constants below. Ciphertext travels as Base64 with NO_WRAP. Both directions pass
 * null through and turn any failure into null, so callers see a missing value rather than an
 * exception.
 */
package com.sylavex.lawwisdom.aessp;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the password that the login sends to the server: AES/CBC/PKCS5Padding with the key and
 * IV below (UTF-8), the result in Base64 without line breaks. The server decrypts it the same way.
 */
public class AesUtils {
    private static final String KEY = "lawwisdom-aeskey";
    private static final String IV = "lawwisdom-aes-iv";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String content) {
        // Null input yields null, with no Cipher created.
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(Cipher.DECRYPT_MODE);
            // Decoding with NO_WRAP matches the format encrypt writes. Bad Base64 or bad padding
            // falls into the catch and gives null.
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new Cipher is built for each call, because Cipher instances hold state and are not
     * thread-safe.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
