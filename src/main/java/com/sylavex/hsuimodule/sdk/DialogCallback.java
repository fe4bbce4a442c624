/*
 * Two-button result callback; type tells which dialog kind answered.
 */
package com.sylavex.hsuimodule.sdk;

import com.sylavex.hsuimodule.bean.DialogType;

/**
 * 对话框按钮回调，o 为对话框的内容
 */
public interface DialogCallback {
	void onOk(DialogType type, Object o);

	void onCancel(DialogType type, Object o);
}
