/*
 * Web view activity on the standard layout with a local title bar. It only runs the shared
 * navigation bar setup. Unlike the chrome variant, it adds no download handling and no close
 * button, and forceUpdate does nothing.
 */
package com.library.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.library.android.ui.R;
import com.library.android.ui.activity.basic.JsActivity;
import com.library.android.widget.engine.XWebView;

/**
 * JsLinearActivity 本地带标题栏的activity
 */
public class JsLinearActivity extends JsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_weview_activity);
        setXEngine((XWebView) super.findViewById(R.id.webview));
    }

    @Override
    public void afterView() {
        super.afterView();
        customTitleBar();
    }

    /*
     * 自定义标题栏,包括库这边的配置
     */
    private void customTitleBar() {
        super.initNavigationBar();
        // The flags passed here (GONE, then VISIBLE) are also used by the chrome and frame
        // variants.
        setWidgetActionBar(View.GONE, View.VISIBLE, title);
    }

    @Override
    public void forceUpdate(String url) {
    }

}
