/*
 * Thin delegate that shows the soft keyboard for a comment field through SoftInputUtil.
 */
package com.sylavex.hsuimodule.util;

import android.content.Context;
import android.widget.EditText;

/**
 * 直播画面上的输入框工具
 */
public class VideoCell {

	/** 横屏输入评论时弹出键盘 */
	public static void showKeyboard(Context context, EditText editText) {
		SoftInputUtil.showSoftInput(context, editText);
	}
}
