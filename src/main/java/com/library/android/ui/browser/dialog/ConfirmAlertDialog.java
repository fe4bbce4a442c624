/*
 * Builds and shows a system alert dialog from a title and a message. Callers set the two-button
 * mode and an optional listener before show(). The OK button calls onSureClick. The Cancel button
 * is added only in two-button mode and calls onCancelClick. Both calls are skipped when no
 * listener is set at click time.
 */
package com.library.android.ui.browser.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认框：确认框有“确定”“取消”两个按钮，提示框只有“确定”
 */
public class ConfirmAlertDialog {

	private Context context;
	private String title;
	private String message;
	/**
	 * False by default, which gives a dialog with only the OK button.
	 */
	private boolean confirmDialog = false;
	private OnConfirmClickListener onConfirmClickListener;

	public ConfirmAlertDialog(Context context, String title, String message) {
		this.context = context;
		this.title = title;
		this.message = message;
	}

	public void setConfirmDialoag(boolean confirmDialog) {
		this.confirmDialog = confirmDialog;
	}

	public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
		this.onConfirmClickListener = onConfirmClickListener;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (onConfirmClickListener != null) {
							onConfirmClickListener.onSureClick();
						}
					}
				});
		if (confirmDialog) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (onConfirmClickListener != null) {
						onConfirmClickListener.onCancelClick();
					}
				}
			});
		}
		// Each call builds and shows a new dialog from the current fields.
		builder.show();
	}
}
