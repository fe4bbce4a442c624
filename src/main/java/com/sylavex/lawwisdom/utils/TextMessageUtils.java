package com.sylavex.lawwisdom.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text of labels and values: empty values, aligned labels, badge numbers, attachment addresses.
 */
public class TextMessageUtils {

    public static String textIsNotNull(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "" : text;
    }

    public static String textIsNotNullAddWu(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "无" : text;
    }

    public static String TextviewUtils(String text) {
        return textIsNotNull(text);
    }

    /** "label" followed by the value, or by 无 when there is none. */
    public static String TextviewUtils(String label, String value) {
        return label + textIsNotNullAddWu(value);
    }

    public static String TextviewUtilsAddYuan(String value) {
        return TextUtils.isEmpty(value) || "null".equals(value) ? "无" : value + "元";
    }

    /** Spreads a label over the width of n characters: "姓名：" with 4 gives "姓　　名：". */
    public static String justifyString(String text, int n) {
        if (text == null) {
            return "";
        }
        String colon = "";
        String body = text;
        if (body.endsWith("：") || body.endsWith(":")) {
            colon = body.substring(body.length() - 1);
            body = body.substring(0, body.length() - 1);
        }
        int gaps = body.length() - 1;
        int spaces = n - body.length();
        if (gaps <= 0 || spaces <= 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < body.length(); i++) {
            builder.append(body.charAt(i));
            if (i < gaps) {
                int count = spaces / gaps + (i < spaces % gaps ? 1 : 0);
                for (int j = 0; j < count; j++) {
                    builder.append('\u3000');
                }
            }
        }
        return builder.append(colon).toString();
    }

    public static void justifyTextString(TextView textView, int n) {
        textView.setText(justifyString(textView.getText().toString(), n));
    }

    /** Shows a badge number (99+ above 99), or hides the badge for 0. */
    public static void setText(int count, TextView textView) {
        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /** The Shanghai flavours of the app (types 2 and 4). */
    public static boolean isShanghaiUser() {
        return Constants.TYPE == 2 || Constants.TYPE == 4;
    }

    /** The comma-joined stored paths as full addresses of the object store. */
    public static ArrayList<String> imageUrlFormat(String paths) {
        ArrayList<String> urls = new ArrayList<>();
        for (String path : LawUtils.getListFormStr(paths)) {
            urls.add(path.startsWith("http") ? path : Constants.HTTPIMAGEURL + path);
        }
        return urls;
    }

    /** True when day a (yyyy-MM-dd) is later than day b. */
    public static boolean timesBefore(String a, String b) {
        try {
            return day(a).after(day(b));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** True when day a is later than or the same as day b. */
    public static boolean timesBeforeadter(String a, String b) {
        try {
            return !day(a).before(day(b));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    private static java.util.Date day(String text) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
    }

    public static void IntToList(int[] values, List<Integer> list) {
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
    }

    public static void StrinTolist(String[] values, List<String> list) {
        if (values != null) {
            for (String value : values) {
                list.add(value);
            }
        }
    }
}
