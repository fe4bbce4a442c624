package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Shares a news page (title, summary and address) through the apps the device offers for text.
 * The appId and the picture of a WeChat card are not used without the WeChat SDK.
 */
public class WxShareUtils {
    public static void shareWeb(Context context, String appId, String url, String title, String description, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        Intent chooser = Intent.createChooser(intent, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
