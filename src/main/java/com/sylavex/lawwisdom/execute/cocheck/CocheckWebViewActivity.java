/*
 * Opens a web page inside the app, taking a title and a URL from the launching intent. The title
 * goes to the top bar, the URL is set up through the shared WebUtils helper and loaded, and a
 * client then refuses pages whose SSL certificate is invalid. Without a URL extra the activity
 * closes.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CocheckWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the page title and the address.
     */
    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        if (intent.hasExtra(WEB_TITLE)) {
            String title = intent.getStringExtra(WEB_TITLE);
            topview.setTitle(title);
        }
        // finish only schedules closing, so onCreate still runs on and installs the clients below
        // even when no URL was given.
        if (intent.hasExtra(WEB_URL)) {
            String url = intent.getStringExtra(WEB_URL);

            //调用通用的webView处理类
            WebUtils.setUrl(mWebView,url);
            PLog.d("url url ++++++++++++++++++++++++++++++++++" + url);
            mWebView.loadUrl(url);
        } else {
            finish();
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress当前加载进度
                PLog.e("------------------webview progress-co---"+newProgress);
                super.onProgressChanged(view, newProgress);

            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                PLog.d("++++++++++++++++++++++++++++++++++ handler");
                // Cancelling stops the load on any certificate error, so such a page stays blank
                // instead of loading.
                handler.cancel(); // 证书无效时不继续加载
            }
        });
    }


}
