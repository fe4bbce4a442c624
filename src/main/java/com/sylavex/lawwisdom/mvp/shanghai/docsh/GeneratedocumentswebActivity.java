/*
 * Shows a web page given by the "url" extra and exposes a JavaScriptObject to it under the name
 * "android". When a page on that same host finishes loading, it calls one of two page functions,
 * chosen by the "lb" extra, and passes the "ID" extra and part of the app token as JSON. Links are
 * followed only when they stay on that host. The back key, and the page's "return to list" call,
 * end the screen with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

/*
* 文档
* */
public class GeneratedocumentswebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Extra key for the start address; isSameHost compares every later page with this address's
     * host.
     */
    public static final String WEB_URL = "url";

    private Context mContext;
    private String url;
    private String id;
    private String lb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generatedocumentsweb);
        ButterKnife.bind(this);
        mContext = GeneratedocumentswebActivity.this;

        // Each extra is optional; a missing one leaves its field null. With no url, isSameHost is
        // always false, so no script is ever run.
        Intent intent = getIntent();
        if (intent.hasExtra(WEB_URL)) {
            url = intent.getStringExtra(WEB_URL);
        }
        if (intent.hasExtra("ID")) {
            id = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("lb")) {
            lb = intent.getStringExtra("lb");
        }
        WebUtils.setUrl(mWebView, url);
        // Page scripts reach the methods of JavaScriptObject as window.android.
        mWebView.addJavascriptInterface(new JavaScriptObject(GeneratedocumentswebActivity.this), "android");
        mWebView.setWebViewClient(new webViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back always closes the screen with RESULT_OK instead of going back in the web history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class webViewClient extends WebViewClient {
        /**
         * Kept between page loads; if the token has no space, the value from an earlier load (or
         * null) is sent.
         */
        private String taken;
        /**
         * Returning true for every link means the WebView never loads one by itself; links to
         * another host are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only links of the page's own host open, inside this WebView.
            if (isSameHost(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Data is sent only to pages on the start host, after the page has loaded so the target
         * functions exist.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //html加载完成之后，安卓调用js中的函数
            if (!isSameHost(url)) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<String, String>();
            // Takes the text after the first space, so a token such as "Type abc" sends "abc".
            if (ContextApplicationLike.token.contains(" ")) {
                taken = ContextApplicationLike.token.split(" ")[1];
            }
            map.put("id", id);
            map.put("token", taken);
            PLog.d("--------------------11111111111111111111-----------" + id);
            // lb "1" and "6" pick one of two page functions; any other value sends nothing. The
            // JSON is quoted with single quotes inside a javascript: URL.
            if ("1".equals(lb)) {
                mWebView.loadUrl("javascript:documentNoticeView('" + new Gson().toJson(map) + "')");
            } else if ("6".equals(lb)) {
                mWebView.loadUrl("javascript:documentAnnouncementView('" + new Gson().toJson(map) + "')");
            }
            super.onPageFinished(view, url);
        }
    }

    /**
     * Compares hosts case-insensitively. An address without a host, such as a relative one, gives
     * false.
     */
    private boolean isSameHost(String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        String baseHost = Uri.parse(url).getHost();
        String pageHost = Uri.parse(pageUrl).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(pageHost);
    }

    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity mActivity) {
            this.mActivity = mActivity;
        }

        /**
         * 自定义模板存档
         */
        @JavascriptInterface
        public void recordCustomTemplate(String json) {

        }

        /**
         * 选择接收人
         */
        @JavascriptInterface
        public void jumpDocumentSelectPersonnel(String json) {

        }

        /**
         * 协助告知书
         */
        @JavascriptInterface
        public void assistanceNotice(String json) {

        }

        /**
         * json is a JSON-encoded string, so the quotes are part of the compared text. "返回上一步"
         * closes with no result set, "返回列表" closes with RESULT_OK, and any other value is ignored.
         */
        @JavascriptInterface
        public void goBackDocumentList(String json) {
            if ("\"返回上一步\"".equals(json)) {
                finish();
            } else if ("\"返回列表\"".equals(json)) {
                setResult(RESULT_OK);
                finish();
            }

        }
    }

}
