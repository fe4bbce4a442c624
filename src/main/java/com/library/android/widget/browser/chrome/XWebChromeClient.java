/*
 * Binds the base chrome client to a JsActivity and adds no behaviour of its own.
 */
package com.library.android.widget.browser.chrome;

import com.library.android.ui.activity.basic.JsActivity;

public class XWebChromeClient extends com.library.android.ui.browser.chrome.XWebChromeClient {

    public XWebChromeClient(JsActivity jsActivity) {
        super(jsActivity);
    }

}
