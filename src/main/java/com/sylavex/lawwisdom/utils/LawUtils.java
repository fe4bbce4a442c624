package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens: images, attachment lists, file names, window dimming, text.
 * Attachment lists travel as one string of server paths joined by commas.
 */
public class LawUtils {

    /** Dims (alpha < 1) or restores the window behind a popup. */
    public static void backgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /** Loads a server address or a local path into the view. */
    public static void loadNetImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** Like loadNetImage, with corners rounded by the given dp. */
    public static void llqloadNetImages(ImageView imageView, String url, int radiusDp) {
        int radius = Util.dp2px(imageView.getResources(), radiusDp);
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(Math.max(radius, 1))))
                .into(imageView);
    }

    public interface GlideLoadBitmapCallback {
        void getBitmapCallback(Bitmap bitmap);
    }

    /** Loads the picture at url as a bitmap and hands it to the callback on the main thread. */
    public static void getBitmap(Context context, String url, final GlideLoadBitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.getBitmapCallback(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** Counts from 10000 up as "1.2万". */
    public static String formatWan(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** The comma-joined attachment string as a list; empty for an empty string. */
    public static ArrayList<String> getListFormStr(String str) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String s : str.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /** The list joined with commas, as the server stores attachments. */
    public static String getStrFormList(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** The font scale the user chose in the system settings. */
    public static float getFontSize() {
        return Resources.getSystem().getConfiguration().fontScale;
    }

    /** The last part of a path or address, extension included. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileNameContain(String path) {
        return getFileName(path);
    }

    public static String getAllFileName(String path) {
        return getFileName(path);
    }

    /** Size of a local file, e.g. "1.25MB". */
    public static String getFileSize(String path) {
        return Utils.fileSizeByteToM(new File(path).length());
    }

    /** Last change of a local file as "yyyy-MM-dd HH:mm:ss" (the time printed on the picture). */
    public static String getFileCreatTime(String path) {
        long time = new File(path).lastModified();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time == 0 ? System.currentTimeMillis() : time));
    }

    /** Size of the file at a server address, asked with HEAD; "-1" when unknown. Not on the main thread. */
    public static String getUrlTotalSize(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            long length = connection.getContentLength();
            return length < 0 ? "-1" : Utils.fileSizeByteToM(length);
        } catch (IOException e) {
            return "-1";
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    /** Attachment type of a path: "1" picture, "2" video, "3" audio, "4" other. */
    public static String atachmentType(String path) {
        if (FTPUtils.isPicture(path)) return "1";
        if (FTPUtils.isVideo(path)) return "2";
        if (FTPUtils.isAudio(path)) return "3";
        return "4";
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || TextUtils.isEmpty(serviceName)) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            String name = info.service.getClassName();
            if (name.equals(serviceName) || name.endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }

    /** Removes spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Lets a multi-line input scroll its own text inside a scrolling page. */
    public static void editTextViewSmooth(EditText editText, final int id) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == id && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /** The text with every occurrence of key in red. */
    public static SpannableString highStr2(String text, String key) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(key)) {
            return spannable;
        }
        int index = text.indexOf(key);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(key, index + key.length());
        }
        return spannable;
    }

    /** Tells the media store about a new file so galleries show it. */
    public static void scanFile(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /** True when some app on the device can open the address's scheme. */
    public static boolean schemeValid(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    /** Platform of command meetings, the zht_version setting: "0" runs them in the video SDK. */
    public static String getCommandMeetingZHST() {
        return Constants.ZHT_VERSION == null ? "" : Constants.ZHT_VERSION;
    }
}
