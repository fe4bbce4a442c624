/*
 * Shows the page named by the intent's "url" extra in a WebView, keeps link navigation inside that
 * view, and lets the page close the screen through a JavaScript bridge registered as "android".
 * The back key first steps back through the WebView's history and falls through to normal back
 * handling only when there is no history left. The WebView is destroyed together with the
 * activity.
 */
package com.sylavex.lawwisdom.mvp.enforcementnotice;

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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class EnforcementnoticeActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enforcementnotice);
        // Binding must come after setContentView so the views exist; topview and webview are null
        // until this call.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        final String url = getIntent().getStringExtra("url");
        PLog.d("执行通知书 url==="+url);
        webview.addJavascriptInterface(new JavaScriptObject(this), "android");
        webview.setWebViewClient(new webViewClient());
        WebUtils.setUrl(webview,url);

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled. Returning true consumes the key so the activity
                // stays open, and returning false lets the default back handling close it.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack()) {
                            webview.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }
    /**
     * WebView 和js交互
     */
    public class JavaScriptObject{
        Activity mActivity;
        public JavaScriptObject(Activity activity){
            mActivity = activity;
        }

        @JavascriptInterface
        public void goBackDocumentList(String flag) {
            PLog.d("goBackDocumentList" + flag);
            // The comparison includes the literal double quotes, so the page must send the text
            // wrapped in quotes; any other value is ignored.
            if ("\"返回执行通知书\"".equals(flag)) {
                finish();
            }
        }
    }

    private class webViewClient extends WebViewClient{
        private String token;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested URL is loaded in this same view and true is returned, so links never
            // open an outside browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    @Override
    protected void onDestroy() {
        if(webview!=null){
            webview.destroy();
        }
        super.onDestroy();
    }
}
