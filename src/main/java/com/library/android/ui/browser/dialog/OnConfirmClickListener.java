package com.library.android.ui.browser.dialog;

/**
 * Callbacks for the OK and Cancel buttons of ConfirmAlertDialog.
 */
public interface OnConfirmClickListener {

	void onSureClick();

	void onCancelClick();
}
