/*
 * Three-choice dialog that maps the tapped option to a DisplayMode and reports it once through the
 * callback after dismissing itself.
 */
package com.sylavex.hsuimodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylavex.hssdk.bean.Settings;
import com.sylavex.hsuimodule.R;

/**
 * 选择画面布局：6画面、4画面或单画面
 */
public class DisplayModeDialog extends Dialog implements View.OnClickListener {

	public interface DisplayModeCallback {
		void onModeSelected(Settings.DisplayMode currentMode);
	}

	private DisplayModeCallback callback;

	public DisplayModeDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_display_mode);
		findViewById(R.id.txt_mode_normal).setOnClickListener(this);
		findViewById(R.id.txt_mode_four).setOnClickListener(this);
		findViewById(R.id.txt_mode_max).setOnClickListener(this);
	}

	public void setDisplayModeCallback(DisplayModeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback check, so it closes even when no callback is set.
		dismiss();
		if (callback == null) {
			return;
		}
		int id = v.getId();
		// txt_mode_four gives FOR_SCREEN and txt_mode_max gives MAX. Anything else,
		// txt_mode_normal included, gives NORMAL.
		if (id == R.id.txt_mode_four) {
			callback.onModeSelected(Settings.DisplayMode.FOR_SCREEN);
		} else if (id == R.id.txt_mode_max) {
			callback.onModeSelected(Settings.DisplayMode.MAX);
		} else {
			callback.onModeSelected(Settings.DisplayMode.NORMAL);
		}
	}
}
