package com.sylavex.lawwisdom.update;

/**
 * Names of downloads.
 */
public class DownloadHelper {
    /** The file name at the end of an address. */
    public static String getUrlFileName(String url) {
        if (url == null) {
            return "";
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query >= 0 ? name.substring(0, query) : name;
    }
}
