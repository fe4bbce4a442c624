/*
 * Wraps android.util.Log. Each level has a form that uses the "PLog" tag and a form that takes a
 * tag. All of them are gated by one static debug flag shared across threads. outPutLog also
 * appends a timestamped line to a per-day text file, whatever the flag says.
 */
package com.sylavex.lawwisdom.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log. d/i/v/w/e go to logcat while debug is on (ContextApplicationLike turns it off
 * for the production types). outPutLog always appends a line to the day's file under
 * lawinforce/plog/, the folder that UploadLogActivity sends to the server.
 */
public class PLog {
    private static final String TAG = "PLog";
    /**
     * Starts as true, so every level logs until setDebug(false) is called.
     */
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        // String.valueOf logs null as "null" and any other object through its toString().
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void v(String tag, Object msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }

    public static void w(Object msg) {
        w(TAG, msg);
    }

    public static void w(String tag, Object msg) {
        if (debug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    /**
     * Synchronized so lines from concurrent threads do not interleave within the same day's file.
     */
    public static synchronized void outPutLog(String msg) {
        // The logcat copy goes through d and obeys the debug flag; the file write below does not.
        d(TAG, msg);
        File dir = new File(Environment.getExternalStorageDirectory() + "/lawinforce/plog/");
        // If the folder cannot be created, for example without storage permission, the line is
        // dropped without notice.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // One Date feeds both formats, so a line written at midnight lands in the file whose day
        // matches its stamp.
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now);
        // Opened in append mode; the file is log_ followed by the yyyy-MM-dd day, and each entry
        // is "HH:mm:ss.SSS message".
        try (FileWriter writer = new FileWriter(new File(dir, "log_" + day + ".txt"), true)) {
            writer.write(time + " " + msg + "\n");
        } catch (Exception e) {
            // Write failures go straight to Log.e, bypassing the debug flag.
            Log.e(TAG, "outPutLog " + e.getMessage());
        }
    }
}
