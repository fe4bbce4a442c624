package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's standard dialogs: a message with a confirming button, the update offer, and the
 * download progress.
 */
public class MaterialDialogUtils {

    /** A message with 确定 (calls onPositive) and 取消. */
    public static MaterialDialog showMesage(Context context, String title, String content, boolean cancelable,
                                            MaterialDialog.SingleButtonCallback onPositive) {
        return new MaterialDialog.Builder(context).title(title).content(content).cancelable(cancelable)
                .positiveText("确定").negativeText("取消").onPositive(onPositive).show();
    }

    /**
     * The offer of a new version: neutral, optional negative (left out when empty) and positive
     * buttons, all answered by callback.
     */
    public static MaterialDialog showUpLoadDialog(Context context, String title, String content, String neutral,
                                                  String negative, String positive, boolean cancelable,
                                                  MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).title(title).content(content)
                .cancelable(cancelable).neutralText(neutral).positiveText(positive).onAny(callback);
        if (!TextUtils.isEmpty(negative)) {
            builder.negativeText(negative);
        }
        return builder.show();
    }

    /** Progress of the update download (0–100); the button (后台下载) calls onPositive. */
    public static MaterialDialog showDownProgress(Context context, MaterialDialog.SingleButtonCallback onPositive) {
        return new MaterialDialog.Builder(context).title("正在下载").progress(false, 100, true)
                .cancelable(false).positiveText("后台下载").onPositive(onPositive).show();
    }
}
