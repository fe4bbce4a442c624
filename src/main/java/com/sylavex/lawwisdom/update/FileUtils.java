package com.sylavex.lawwisdom.update;

import java.io.File;

/**
 * File helpers of the update and download code.
 */
public class FileUtils {
    public static boolean delFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
