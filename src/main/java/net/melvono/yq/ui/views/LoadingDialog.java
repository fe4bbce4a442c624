/*
 * Builds a centred dialog in code, a ProgressBar above a TextView. setLoadingText returns this so
 * it can chain into show(), and close() can be called whether or not the dialog is showing.
 */
package net.melvono.yq.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a text, shown while a request runs.
 */
public class LoadingDialog {
    private final Dialog dialog;
    private final TextView textView;

    public LoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp in pixels; at a density of 2.0 this is 48 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        dialog = new Dialog(context);
        // Outside touches no longer dismiss it, but the back key still can, since cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
    }

    public LoadingDialog setLoadingText(String text) {
        textView.setText(text);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        // Checking first lets close run after the dialog was never shown or was already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
