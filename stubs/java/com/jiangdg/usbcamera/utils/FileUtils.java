// Stand-in for AndroidUSBCamera (not served): writes an encoded stream to a file.
package com.jiangdg.usbcamera.utils;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    private static BufferedOutputStream out;

    public static void createfile(String path) {
        releaseFile();
        try {
            out = new BufferedOutputStream(new FileOutputStream(path));
        } catch (IOException e) {
            out = null;
        }
    }

    public static void putFileStream(byte[] data, int offset, int length) {
        if (out == null) {
            return;
        }
        try {
            out.write(data, offset, length);
        } catch (IOException e) {
            releaseFile();
        }
    }

    public static void releaseFile() {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }
}
