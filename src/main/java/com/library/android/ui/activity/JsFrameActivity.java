/*
 * Web view activity built on the offscreen layout, with the web view at the top. After the view is
 * ready, it runs the shared navigation bar setup with the same flags as the linear variant. It
 * then makes the bar's customRootFL root transparent, so the bar no longer paints its own
 * background. forceUpdate has an empty body and does nothing.
 */
package com.library.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.library.android.ui.R;
import com.library.android.ui.activity.basic.JsActivity;
import com.library.android.widget.engine.XWebView;

/**
 * JsFrameActivity 该activity的布局侧重于webview顶头
 */
public class JsFrameActivity extends JsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_offscreen);
        setXEngine((XWebView) super.findViewById(R.id.webview));
    }

    @Override
    public void afterView() {
        super.afterView();
        // Runs after the base afterView, so the transparent background is applied to the bar the
        // base has prepared.
        customTitleBar();
    }

    /*
     * 自定义标题栏,包括库这边的配置
     */
    private void customTitleBar() {
        super.initNavigationBar();
        setWidgetActionBar(View.GONE, View.VISIBLE, title);
        // 设置透明
        getWidgetActionBarView().getView()
                                .findViewById(R.id.customRootFL)
                                .setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void forceUpdate(String url) {
    }
}
