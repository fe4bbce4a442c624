/* Stand-in for com.orhanobut.dialogplus.Dialog (not part of the served DialogPlus 1.11): a 确定 / 取消 question. */
package com.orhanobut.dialogplus;

import android.app.AlertDialog;
import android.content.Context;

public class Dialog {

    /** Shows the content with 确定, which calls the listener, and 取消, which only closes. */
    public static void showConfirmOrCancelDialog(Context context, String content, final OnClickConfirmButtonListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton("确定", (dialog, which) -> listener.callBack())
                .setNegativeButton("取消", null)
                .show();
    }

    public interface OnClickConfirmButtonListener {
        void callBack();
    }
}
