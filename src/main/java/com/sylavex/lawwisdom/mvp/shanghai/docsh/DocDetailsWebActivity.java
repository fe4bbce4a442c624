/*
 * Shows an existing document in an H5 page. onCreate reads id, lbmc, lb, wszt and the page address
 * from the intent, loads the page, installs webViewClient and exposes JavaScriptObject as android,
 * whose single call closes the screen. When a page on the start origin finishes loading, the
 * client picks a page function from lb and wszt and passes it the id and session token.
 * isSameOrigin is package-visible and also serves DocCustomWebActivity.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文书的列表跳转H5界面Activity
 */
public class DocDetailsWebActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    private Unbinder bind;
    private Context mContext;

    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TOKEN = "token";

    private String id;
    private String lbmc;
    private String token;
    private String lb;
    private String wszt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_details);
        bind = ButterKnife.bind(this);
        mContext = this;
        String url = "";
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        if (intent.hasExtra("lbmc")) {
            lbmc = intent.getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = intent.getStringExtra("lb");
        }
        if (intent.hasExtra(WEB_URL)) {
            url = intent.getStringExtra(WEB_URL);
        }
        if (intent.hasExtra("wszt")) {
            wszt = intent.getStringExtra("wszt");
        }
        WebUtils.setUrl(mWebView, url);
        mWebView.setWebViewClient(new webViewClient());
        //设置Activity与JS的交互接口
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        PLog.d("文书查看：：" + url);

    }

    /**
     * 关闭Activity
     */
    public void closeActicity() {
        // Lets code holding a reference to this activity close it.
        finish();
    }

    /** Whether the page is on the scheme, host and port of the address the screen was started with. */
    static boolean isSameOrigin(String startUrl, String pageUrl) {
        // String.valueOf turns a null address into the text null, so Uri.parse is never handed
        // null. TextUtils.equals compares case-sensitively and counts two null parts as equal.
        // getPort is -1 where no port is written.
        Uri start = Uri.parse(String.valueOf(startUrl));
        Uri page = Uri.parse(String.valueOf(pageUrl));
        return TextUtils.equals(start.getScheme(), page.getScheme())
                && TextUtils.equals(start.getHost(), page.getHost())
                && start.getPort() == page.getPort();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }

    }

    /**
     * Page script calls this object on a WebView thread.
     */
    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            mActivity = activity;
        }


        /**
         * 返回按钮
         */
        @JavascriptInterface
        public void goBackDocumentList(String value) {
            PLog.d("监听返回：：：：" + value);
            // The value must carry its JSON double quotes. The second literal also reports
            // RESULT_OK, and any other value is only logged.
            if ("\"返回\"".equals(value)) {
                finish();
            } else if ("\"返回列表\"".equals(value)) {
                setResult(RESULT_OK);
                finish();
            }

        }


    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the WebView's own handling of each requested navigation. Only
            // same-origin targets are loaded explicitly.
            if (isSameOrigin(getIntent().getStringExtra(WEB_URL), url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isSameOrigin(getIntent().getStringExtra(WEB_URL), url)) {
                super.onPageFinished(view, url);
                return;
            }
            // Keeps the text after the first space of the shared token. Without a space, the field
            // keeps its earlier value, null at first.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }
            // 按类别和文书状态调用对应的H5方法
            if ("2".equals(lb)) {
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("token", token);
                map.put("lb", lb);
                map.put("lbmc", lbmc);
                PLog.d(new Gson().toJson(map));
                mWebView.loadUrl("javascript:documentViewDetail('" + new Gson().toJson(map) + "')");

            } else if ("1".equals(lb)) {
                if ("7".equals(wszt)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("token", token);
                    map.put("lb", lb);
                    PLog.d(new Gson().toJson(map));
                    mWebView.loadUrl("javascript:documentUploadAddH5('" + new Gson().toJson(map) + "')");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("token", token);
                    PLog.d(new Gson().toJson(map));
                    mWebView.loadUrl("javascript:documentNoticeView('" + new Gson().toJson(map) + "')");
                }
            } else if ("6".equals(lb)) {
                if ("7".equals(wszt)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("token", token);
                    map.put("lb", lb);
                    PLog.d(new Gson().toJson(map));
                    mWebView.loadUrl("javascript:documentUploadAddH5('" + new Gson().toJson(map) + "')");

                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    map.put("token", token);
                    PLog.d(new Gson().toJson(map));
                    mWebView.loadUrl("javascript:documentAnnouncementView('" + new Gson().toJson(map) + "')");
                }

            }
            // Reached on each same-origin load, including when no branch matched.
            super.onPageFinished(view, url);
        }
    }
}
