package com.sylavex.lawwisdom.update;

import com.sylavex.lawwisdom.utils.CustomToast;

/**
 * Toast of the update and upload screens; replaces a toast still showing.
 */
public class ToastUtils {
    public static void showToast(String msg) {
        CustomToast.showToastMultipleClicks(msg);
    }
}
