/*
 * JS bridge that passes the activity to its parent and also keeps it typed as XWebViewActivity.
 */
package com.library.android.widget.browser;

import com.library.android.ui.browser.bridge.UIJsBridge;

/**
 * 
 * 自定义web jsbridge
 *
 */
public class XWebJsBridge extends UIJsBridge {
    public XWebViewActivity xWebViewActivity;

    public XWebJsBridge(XWebViewActivity activity) {
        super(activity);
        xWebViewActivity = activity;
    }


}
