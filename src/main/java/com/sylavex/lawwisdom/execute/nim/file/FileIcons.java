/*
 * Picks a drawable for a file by the text after the last dot in its name.
 */
package com.sylavex.lawwisdom.execute.nim.file;

import com.sylavex.lawwisdom.R;

import java.util.Locale;

/**
 * 按文件扩展名给出文件消息的图标
 */
public class FileIcons {

    public static int smallIcon(String fileName) {
        // Lower-casing with Locale.ROOT makes "Report.PDF" match "pdf" whatever the device
        // language; a null name becomes an empty one.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // "a.tar.gz" yields "gz", and a name with no dot or ending in a dot yields "", both of
        // which fall to the default icon.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        switch (ext) {
            case "pdf":
                return R.drawable.icon_pdf;
            case "doc":
            case "docx":
                return R.drawable.icon_word;
            case "xls":
            case "xlsx":
                return R.drawable.icon_xls;
            case "ppt":
            case "pptx":
                return R.drawable.icon_ppt;
            case "zip":
            case "rar":
            case "7z":
                return R.drawable.icon_zip;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
                return R.drawable.icon_music;
            default:
                return R.drawable.icon_txt;
        }
    }
}
