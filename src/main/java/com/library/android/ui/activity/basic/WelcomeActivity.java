/*
 * Shows the welcome layout, hands its web view to the engine, and loads a blank page once the view
 * is ready; forceUpdate does nothing.
 */
package com.library.android.ui.activity.basic;

import android.os.Bundle;

import com.library.android.ui.R;
import com.library.android.widget.engine.XWebView;

public class WelcomeActivity extends JsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_welcome);
        // Must follow setContentView, because findViewById finds nothing before the layout is
        // inflated.
        setXEngine((XWebView)super.findViewById(R.id.webview));
    }

    @Override
    public void afterView() {
        super.afterView();
        loadUrl("about:blank");
    }

    @Override
    public void forceUpdate(String version) {

    }

}
