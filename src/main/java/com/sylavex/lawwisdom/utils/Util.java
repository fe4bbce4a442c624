/*
 * Static helpers for screens: toast messages, dp-to-pixel conversion, formatting and parsing times
 * in the China locale, reading the package version, copying files, hiding the keyboard and taking
 * transient audio focus. Most failures become fallback values (0, an empty string or false)
 * instead of being thrown.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Older helpers: messages, sizes, times, version, files.
 */
public class Util {

    /** Shows the message to the user. */
    public static void postMessae(Context context, String message) {
        CustomToast.showToast(context, message);
    }

    public static int dp2px(Resources resources, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    /** Time stamp for file names, e.g. 20240501_093000. */
    public static String getTimeStampString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 if it cannot be read. */
    public static long getTime(String time) {
        try {
            // A null text reaches parse and is caught, so it returns 0 just like text that does
            // not match the pattern.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Both version lookups go through packageInfo, which returns null on any failure, so the
        // name falls back to "" and the code to 0.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean copyFile(String source, String target) {
        File targetFile = new File(target);
        // Parent folders are created first so that a target in a new directory can be opened; an
        // existing target file is overwritten.
        if (targetFile.getParentFile() != null) {
            targetFile.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            // Errors are logged and reported as false; a partly written target may remain on disk.
            PLog.e("copyFile " + e.getMessage());
            return false;
        }
    }

    public static void hideInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs the view's window token, so the view must be attached to a window for
            // this to act.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Pauses music that is playing, for the time a command call needs the sound. */
    public static void lingshiPauseMp3() {
        // Uses the application context held in ContextApplicationLike.mContext, which must be set
        // before this call.
        AudioManager audioManager = (AudioManager) ContextApplicationLike.mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Requests transient focus for the music stream with no listener; players that honour
            // a focus loss pause, and this code is never told when focus changes.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }
}
