/*
 * Focuses the field, then asks the input method manager to show the keyboard. SHOW_IMPLICIT marks
 * the request as not explicitly made by the user, and a null manager is skipped.
 */
package com.sylavex.hsuimodule.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class SoftInputUtil {

	public static void showSoftInput(Context context, EditText editText) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
