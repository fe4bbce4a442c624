/*
 * Keeps at most one progress dialog in a static field. Showing a new dialog first hides the old
 * one, and hideProgress clears the field, so calling it twice is harmless.
 */
package com.library.android.widget.utils.natives;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 提示框工具：同一时间只显示一个进度框
 */
public class WidgetDialogUtils {

	/**
	 * Holds the dialog's context for as long as the field is set, and is cleared only by
	 * hideProgress.
	 */
	private static ProgressDialog progressDialog;

	public static ProgressDialog showProgress(Context context) {
		return showProgress(context, "加载中...");
	}

	public static ProgressDialog showProgress(Context context, String message) {
		hideProgress();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		// Not cancelable, so the back key cannot remove it; only hideProgress or a new
		// showProgress does.
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	public static void hideProgress() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared even when the dialog was already gone, so the next show starts fresh.
			progressDialog = null;
		}
	}

	public static void showToastText(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
