package com.sylavex.lawwisdom.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on external storage. Every path ends with a slash, so a file name can be
 * appended directly.
 */
public class PathHolder {
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lawinforce/";
    /** Pictures, recordings and videos taken in the app, and downloaded attachments. */
    public static final String CATCH = ROOT + "catch/";
    /** Short-lived files: thumbnails, copies made for upload. */
    public static final String TEMP = ROOT + "temp/";
    /** Installation packages of updates. */
    public static final String SYSTEM = ROOT + "system/";
    public static final String FILE_DOWNLOADPATH = ROOT + "download/";
    public static final String FILE_DOWNLOADWENSHUPATH = ROOT + "wenshu/";
    public static final String FILE_DOWNLOADWENSHUPATH_SH = ROOT + "wenshu_sh/";
    public static final String FILE_DOWNLOADANNOUNCEMENTEPATH = ROOT + "announcement/";
    public static final String FILE_SUBSCRIBEPATH = ROOT + "subscribe/";

    public static void mkAllPath() {
        String[] paths = {ROOT, CATCH, TEMP, SYSTEM, FILE_DOWNLOADPATH, FILE_DOWNLOADWENSHUPATH,
                FILE_DOWNLOADWENSHUPATH_SH, FILE_DOWNLOADANNOUNCEMENTEPATH, FILE_SUBSCRIBEPATH};
        for (String path : paths) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
