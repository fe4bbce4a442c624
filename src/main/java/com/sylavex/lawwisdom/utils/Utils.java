package com.sylavex.lawwisdom.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sylavex.lawwisdom.update.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Device, text, date and picture helpers of the screens.
 */
public class Utils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Counts a tap on a function in the statistics, as the login screen does. */
    public static void um(Context context, String name) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("touch", name);
        MobclickAgent.onEventObject(context, "touch", map);
    }

    /** Number of this device, sent with logins and uploads (sbhm): the Android id. */
    public static String getDivicesNumbr(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = SpUtils.getString("device_uuid", "");
            if (TextUtils.isEmpty(id)) {
                id = getUUID();
                SpUtils.putString("device_uuid", id);
            }
        }
        return id;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** True when start is not later than end (both in pattern); a time that cannot be read passes. */
    public static boolean comparDateStr(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return !format.parse(start).after(format.parse(end));
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    public static boolean isPhone(Context context, String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** True when the number is no mobile number (no call or video call is offered for it). */
    public static boolean isNotMyPhone(String phone) {
        return !isPhone(null, phone == null ? null : phone.trim());
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** The mobile number with its middle four digits hidden: 138****1234. */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A copy of the picture scaled to at most 1280 px and saved as JPEG in TEMP; the file itself if that fails. */
    public static File scal(String path) {
        File source = new File(path);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            File dir = new File(PathHolder.TEMP);
            dir.mkdirs();
            File target = File.createTempFile("scal_", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return target;
        } catch (Exception e) {
            return source;
        }
    }

    /** Scales each picture of the list, putting the scaled copy's path in its place. */
    public static void scal(List<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            paths.set(i, scal(paths.get(i)).getAbsolutePath());
        }
    }

    /** Decodes a camera frame, sampled down to at most 1920 px. */
    public static Bitmap compressByteArray(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static String textNull(String text) {
        return text == null ? "" : text;
    }

    public static String TextNull(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "" : text;
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The date (yyyy-MM-dd) days later. */
    public static String getDateStr(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getStrForList(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    /** The digits in the text, e.g. "剩余15天" gives "15"; a text without digits gives "0". */
    public static String stringToNum(String text) {
        if (text == null) {
            return "0";
        }
        Matcher matcher = Pattern.compile("\\d+").matcher(text);
        return matcher.find() ? matcher.group() : "0";
    }

    public static String fileSizeByteToM(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static String getThisTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    public static long stringToLong(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }

    /** A stored path (backslashes of the old server allowed) as an address part without leading slash. */
    public static String formatImagePath(String path) {
        if (path == null) {
            return "";
        }
        String result = path.replace('\\', '/');
        while (result.startsWith("/")) {
            result = result.substring(1);
        }
        return result;
    }

    public static int getAndroidScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getAndroidScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
