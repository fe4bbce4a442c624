/*
 * WebView chrome callbacks for a JsActivity. Load progress drives the engine's progress bar, and
 * each received page title goes to the activity's action bar view when it has one.
 */
package com.library.android.ui.browser.chrome;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.library.android.ui.activity.basic.JsActivity;

/**
 * 更新进度条，并把页面标题显示到标题栏
 */
public class XWebChromeClient extends WebChromeClient {

	protected JsActivity jsActivity;

	public XWebChromeClient(JsActivity jsActivity) {
		this.jsActivity = jsActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		jsActivity.getXEngine().getProgressBar().setProgress(newProgress);
		// The bar hides once progress reaches 100 and shows for any lower value, so a new load
		// makes it visible again.
		jsActivity.getXEngine().getProgressBar().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (jsActivity.getWidgetActionBarView() != null) {
			jsActivity.getWidgetActionBarView().setWebTitle(title);
		}
	}
}
