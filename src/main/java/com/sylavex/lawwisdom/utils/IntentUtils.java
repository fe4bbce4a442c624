package com.sylavex.lawwisdom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.sylavex.lawwisdom.activitys.ClassificationChildActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens media, files, the dialler and the next law-category level.
 */
public class IntentUtils {

    /** Plays a recording: the local copy when there is one, otherwise the address. */
    public static void playAudio(Context context, String localPath, String url, String mediaType) {
        String path = !TextUtils.isEmpty(localPath) && (new File(localPath).exists() || TextUtils.isEmpty(url)) ? localPath : url;
        PlayActivity.intentTo(context, path, "");
    }

    /** Shows one picture full screen. */
    public static void playImage(Context context, String path) {
        ArrayList<String> pics = new ArrayList<>();
        pics.add(path);
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra(ViewPagerActivity.PICS, pics);
        intent.putExtra(ViewPagerActivity.POSITION, 0);
        context.startActivity(intent);
    }

    /** Opens a local file with the app that handles its type (an .apk is installed). */
    public static void openFile(String path, Context context) {
        File file = new File(path);
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = "apk".equals(extension) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhone(String phone, Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** The next level of the law categories, named name, under the heading title. */
    public static void toFaxinCategory(Activity activity, String id, String name, String title) {
        Intent intent = new Intent(activity, ClassificationChildActivity.class);
        intent.putExtra("specitemid", id);
        intent.putExtra("name", name);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
