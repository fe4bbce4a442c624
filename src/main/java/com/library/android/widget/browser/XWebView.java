/*
 * Engine web view subclass with the two-argument view constructor, so it can be inflated from
 * layout XML; addJavascriptInterface only delegates.
 */
package com.library.android.widget.browser;

import android.content.Context;
import android.util.AttributeSet;

public class XWebView extends com.library.android.widget.engine.XWebView {

	public XWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addJavascriptInterface(Object object, String name) {
		super.addJavascriptInterface(object, name);
	}
}
