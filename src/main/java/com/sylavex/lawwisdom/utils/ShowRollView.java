/*
 * Shows a dialog that lists the given texts under a title and reports the tapped entry's text and
 * index to the listener. A null or empty list raises a toast instead, and no dialog opens.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Lets the user pick one entry of a list in a dialog with a title.
 */
public class ShowRollView {

    public interface OnSelectListener {
        void onSelect(String name, int position);
    }

    public static void getView(Context activity, String title, final List<String> items, final OnSelectListener listener) {
        if (items == null || items.isEmpty()) {
            CustomToast.showToast(activity, "暂无可选项");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index in the array built from items, so
                        // items.get(which) returns the tapped text as long as the list is not
                        // changed while the dialog is open.
                        listener.onSelect(items.get(which), which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
