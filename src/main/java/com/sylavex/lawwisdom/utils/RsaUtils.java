/*
 * Encrypts text with an RSA public key supplied as Base64-encoded X.509 DER. getPublicKey parses
 * that key, and encrypt returns the ciphertext as single-line Base64.
 */
package com.sylavex.lawwisdom.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA of the tokens handed to the court's web applications (RSA/ECB/PKCS1Padding, Base64):
 * publicKey for the case-money and auction applications, publicKey2 for the user token.
 */
public class RsaUtils {
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrdJwklzpg4UzohWoWoMzQDVfkpu/Oz3KTPwdZPftgW0Ea/Ic0L69eK/xErvMabJ1Iztwjfcm8Musyx/vhODVxe97vGDwZ6IfxWCQMvfnZxaDF0O3VNT4mKiDja2JARdjQmELKcVpiSKtjFIa3oFO0tK5rGWWklFJ851E9RN6qoQIDAQAB";
    public static final String publicKey2 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDAhT8fzeGxpJbQ8sFE1aFXAxPIrOEt749zFLX+835wzuOFgxs1Fv2XJBT3v71wFNIcBAR1BKUWLt5KAJlcQ/c0Rxq3y+RjpVWPmr4nfposYQv/CpRJDCE3z0neMnuDkI57SkLXVR//eeieQdbDZQQGYs1gEOlSAT7sE+G54x5UzwIDAQAB";

    /**
     * Throws if the text is not valid Base64 or does not decode to an RSA key spec.
     */
    public static PublicKey getPublicKey(String base64) throws Exception {
        byte[] der = Base64.decode(base64, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static String encrypt(String content, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 v1.5 padding caps the plaintext at the key size in bytes minus 11. Longer UTF-8
        // content makes doFinal throw, and each Chinese character takes three bytes.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
