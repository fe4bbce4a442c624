/*
 * Shows a web page in a WebView, taking the title and address from the launching Intent. onCreate
 * sets the layout, binds the views, fills the top bar, passes the URL to WebUtils and installs a
 * WebViewClient. onDestroy releases the binding made in onCreate.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PublicWebviewActivity extends BaseActivity {
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can clear the bound view fields.
     */
    private Unbinder bind;

    @BindView(R.id.topview)
    TopViewLayout topview;
    private Context mContext;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Extra keys a caller puts in the Intent. Without WEB_TITLE, the top bar keeps whatever title
     * the layout gives it.
     */
    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";
    public static final String TOKEN = "token";

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.public_webview_activity_layout);
        bind = ButterKnife.bind(PublicWebviewActivity.this);

        mContext = PublicWebviewActivity.this;

        Intent intent = getIntent();
        topview.setFinishActivity(PublicWebviewActivity.this);
        if (intent.hasExtra(WEB_TITLE)) {
            topview.setTitle(intent.getStringExtra(WEB_TITLE));
        }
        // With no WEB_URL extra, the empty string is what gets logged and passed to WebUtils.
        String url = "";
        if (intent.hasExtra(WEB_URL)) {
            url = intent.getStringExtra(WEB_URL);
        }

        PLog.d("url" + " = " + url);
        WebUtils.setUrl(mWebView, url);
        // Installs a plain WebViewClient after WebUtils.setUrl, so links tapped in the page load
        // inside this WebView instead of being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());

    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 用WebView加载另外的URL
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate never reached ButterKnife.bind, and the check avoids
        // calling unbind on null in that case.
        if (bind != null) {
            bind.unbind();
        }
    }
}
