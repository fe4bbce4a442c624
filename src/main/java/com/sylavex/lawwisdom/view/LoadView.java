package com.sylavex.lawwisdom.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog with a message for long loads; it can't be cancelled by the user.
 */
public class LoadView {

    private ProgressDialog progressDialog;

    public void buildProgressDialog(String message, Context context) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
