/*
 * Shows a server-hosted list of trustee courts in a WebView, passing the logged-in user's token
 * and court id as query parameters. onCreate builds the URL, installs a JavaScript bridge named
 * "android" and a WebViewClient, and sends the hardware back key into web history first. The page
 * closes the screen by calling backToNative through the bridge.
 */
package com.sylavex.lawwisdom.mvp.trusteecourtenquiries;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

public class TrusteeCourtEnquiriesActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusteecourtenquiries);
        ButterKnife.bind(this);
        // Keeps only the second space-separated part of the stored token; a token with no space
        // makes the index 1 lookup throw.
        token = ContextApplicationLike.token.split(" ")[1];
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        // The bridge is registered before the URL is loaded so that page scripts can call it as
        // window.android.
        webview.addJavascriptInterface(new TrusteeCourtEnquiriesActivity.JavaScriptObject(this), "android");
        webview.setWebViewClient(new webViewClient());
        PLog.d("受托法院查询====" + ExecuteConstants.ENTRUSTEDCOURTLIST + "?courtId=" + courtId);
        WebUtils.setUrl(webview, ExecuteConstants.ENTRUSTEDCOURTLIST + "?token=" + token + "&courtId=" + courtId);
        /**
         * 监听键盘按键，实现手机键盘的返回键对网页回退操作的监听
         */
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled. Back goes to the previous web page while history
                // exists; otherwise returning false lets the activity handle back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                        webview.goBack();//回退
                        return true;
                    }
                }
                return false;
            }
        });

    }

    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * 网页返回时会调此方法，关闭当前页面
         */
        @JavascriptInterface
        public void backToNative(String path) {
            PLog.d("backToNative" + path);
            // Closes this activity whatever path the page passes; path is only logged.
            finish();
        }

    }


    private class webViewClient extends WebViewClient {
        private String token;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this same WebView instead of an outside browser, and returning
            // true marks the URL as handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
