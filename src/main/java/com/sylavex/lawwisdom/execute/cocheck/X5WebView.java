/*
 * A Tencent X5 WebView that configures itself in its constructor. Links open inside the view,
 * JavaScript and DOM storage are on, and pages fit the screen width with pinch zoom.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 协查文书等网页用的 X5 内核 WebView：开启脚本与本地存储，链接在本页内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        // Passes null attributes so that views created in code get the same setup as views
        // inflated from XML.
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true keeps every link in this view instead of
                // handing it to another app.
                return true;
            }
        });
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Zoom gestures stay enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
    }
}
