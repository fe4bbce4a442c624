/*
 * Binds the base web view client to a JsActivity and adds no behaviour of its own.
 */
package com.library.android.widget.browser.webview;

import com.library.android.ui.activity.basic.JsActivity;

public class XWebViewClient extends com.library.android.ui.browser.webview.XWebViewClient {

    public XWebViewClient(JsActivity jsActivity) {
        super(jsActivity);
    }

}
