/*
 * Shows the page at WEB_URL in a WebView. onCreate binds the views, sets WEB_URL and calls
 * initwebview. initwebview routes back presses into WebView history, keeps http and https links
 * inside the WebView, hands other schemes to the system, and then loads WEB_URL through
 * WebUtils.setUrl. setTitle shortens a title before putting it on the top bar.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PrivacyWebViewActivity extends BaseActivity {
    private Context mContext;
    /**
     * Set in onCreate before initwebview reads it; the value does not depend on the intent.
     */
    private String WEB_URL;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        // Binding must come after setContentView so the @BindView fields find their views, and
        // before initwebview uses topview and mWebView.
        ButterKnife.bind(this);
        mContext = this;
        if (Constants.TYPE == 1 || Constants.TYPE == 2) {
            WEB_URL =  "http://203.0.113.10/yinsi/";
        } else {
            WEB_URL =  "http://203.0.113.10/yinsi/";
        }
        initwebview();
    }
    private void initwebview() {
        getIntent();
        // The top-bar back button steps back through WebView history and calls finish only when
        // there is no earlier page.
        topview.mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mWebView.canGoBack()) {
                    finish();
                } else {
                    mWebView.goBack();
                }
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of the back key is consumed, and only when there is
                // history; returning false otherwise lets the activity's normal back handling run.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
                return false;
            }
        });
        // 设置不用系统浏览器打开,直接显示在当前WebView
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the last hit test has no extra or an unknown type, the hit details, both
                // WebView URLs and the requested url are logged.
                WebView.HitTestResult hit = view.getHitTestResult();
                if (!TextUtils.isEmpty(hit.getExtra()) && hit.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {

                } else {
                    PLog.e("重定向", "重定向: " + hit.getType() + " && EXTRA（）" + hit.getExtra() + "------");
                    PLog.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                    PLog.d("重定向", "URL: " + url);

                }

                // http/https 链接在当前 WebView 中加载
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Loading the url here and returning false keeps http and https navigation
                    // inside this WebView instead of an external browser.
                    view.loadUrl(url);
                    return false;
                } else {
                    // Any other scheme is opened with an ACTION_VIEW intent; if no app handles it,
                    // the exception from startActivity is caught and logged, and returning true
                    // still stops the WebView from loading it.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 其他协议交给系统中能处理该链接的应用打开
                    return true;
                }
            }

        });
        // Only logs load progress, from 0 to 100, and then defers to the default handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                PLog.e("------------------webview progress----" + newProgress );
                super.onProgressChanged(view, newProgress);
            }
        });

        PLog.i("dev.trace","WEB_URL.."+WEB_URL);
        // Loading happens last, after the clients and listeners are set, so the first page load
        // already goes through the URL handling above.
        WebUtils.setUrl(mWebView, WEB_URL);
    }
    /**
     * Truncates a non-empty title to a fixed number of characters plus "..." before showing it on
     * the top bar; the limit is 14, 12, 10, 9 or 8, depending on the first branch whose condition
     * holds. E.g. in a 14-character branch a 20-character title becomes its first 14 characters
     * and "...", 17 in all, while a 14-character title is left as it is.
     */
    public void setTitle(String title){

        // A null or empty title skips truncation and is passed to topview.setTitle unchanged.
        if(!TextUtils.isEmpty(title)){
                if (Math.abs(0.050000012F) < 1e-05) {
                    if (title.length() > 14) {
                        title = title.substring(0, 14) + "...";
                    }
                } else if (Math.abs(-0.049999952F) < 1e-05) {
                    if (title.length() > 14) {
                        title = title.substring(0, 14) + "...";
                    }
                } else if (Math.abs(-0.14999998F) < 1e-05) {
                    if (title.length() > 12) {
                        title = title.substring(0, 12) + "...";
                    }
                } else if (Math.abs(-0.25F) < 1e-05) {
                    if (title.length() > 10) {
                        title = title.substring(0, 10) + "...";
                    }
                } else if (Math.abs(-0.35000002F) < 1e-05) {
                    if (title.length() > 9) {
                        title = title.substring(0, 9) + "...";
                    }
                } else if (Math.abs(-0.45000005F) < 1e-05) {
                    if (title.length() > 8) {
                        title = title.substring(0, 8) + "...";
                    }
                } else if (title.length() > 14) {
                    title = title.substring(0, 14) + "...";
                }

        }

        topview.setTitle(title);
    }

}
