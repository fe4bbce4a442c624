/*
 * Shows the news publishing help page in a WebView. onCreate binds the layout, turns on JavaScript
 * and wide-viewport scaling, attaches the top bar to this activity, sets navigation and progress
 * clients, and finally loads a fixed page built from ExecuteConstants.HOST plus a hash route.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class WebNewsHowToPublishActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.webview)
    WebView mWebView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.webview_activity_how_to_publish_layout);
        ButterKnife.bind(this);
        // Repeats the lookup ButterKnife already did and gets the same view.
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        //设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);//设置页面自适应屏幕

        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded in this same WebView rather than opening another app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only logs loading progress; nothing on screen reflects it.
                PLog.e("------------------webview progress----" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });


        // The part after '#' is a client-side route inside the help site, so only HOST changes
        // with the environment.
        String mUrl = ExecuteConstants.HOST + "/iexe-h5/#/news-help";
        mWebView.loadUrl(mUrl);
        PLog.d("dev.log","url...." + mUrl);

    }

}
