package com.sylavex.lawwisdom.ocr;

import android.content.Context;

import java.io.File;

/**
 * Where the OCR camera saves the photo of a dispatch sheet and the recognition reads it from.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
