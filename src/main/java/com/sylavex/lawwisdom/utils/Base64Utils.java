/*
 * Turns a whole file into Base64 text and writes Base64 text back into a file, holding all the
 * bytes in memory each way.
 */
package com.sylavex.lawwisdom.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files as Base64 text, the form in which documents travel with police-assistance requests.
 */
public class Base64Utils {
    public static String encodeBase64File(String path) throws IOException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so it is called again until the buffer
            // is full or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        // NO_WRAP gives one line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void decoderBase64File(String base64, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Parent folders are created so the target can sit in a new folder, and an existing
            // file is overwritten.
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // DEFAULT decoding accepts line breaks; invalid Base64 throws
            // IllegalArgumentException, which is not caught here.
            out.write(Base64.decode(base64, Base64.DEFAULT));
        }
    }
}
