/*
 * Shows a titled screen whose WebView loads the ExecuteConstants.IEXEH5PAY page. Whenever a page
 * with the same scheme, host and port finishes loading, it hands that page a JSON object of token,
 * ispublic and ajbs by calling the page's callJsFunction. onCreate binds the views, reads the
 * optional ajbs and title extras, starts the load and installs the client, which keeps every
 * navigation inside this WebView.
 */
package com.sylavex.lawwisdom.mvp.casewithpay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

public class CasewithpayActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Both stay null when the intent lacks the extra, and a null title is passed straight to the
     * top bar.
     */
    private String ajbs;
    private String title;
    /**
     * Filled from the app-wide token on each finished pay page; when that token has no space, the
     * field keeps its earlier value, which is null on the first load.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_casewithpayactivity);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        topview.setTitle(title);
        topview.setFinishActivity(this);
        WebUtils.setUrl(webview, ExecuteConstants.IEXEH5PAY);
        PLog.d(ExecuteConstants.IEXEH5PAY);
        webview.setWebViewClient(new webViewClient());
    }

    /**
     * Matches on scheme, host and port only, ignoring path and query. getPort is -1 when no port
     * is written, so a URL that spells out the default port does not match one that omits it.
     */
    private boolean isPayPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ExecuteConstants.IEXEH5PAY);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    // 在网页加载结束时，执行js代码
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps links inside this WebView instead of
            // handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (isPayPage(url)) {
                // Keeps the second space-separated part, so a token "a b" yields "b".
                if (ContextApplicationLike.token.contains(" ")) {
                    token = ContextApplicationLike.token.split(" ")[1];
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("token", token);
                map.put("ispublic", "0");
                map.put("ajbs", ajbs);
                // Gson leaves out null entries by default, so a missing ajbs or token drops that
                // key from the JSON.
                webview.loadUrl("javascript:callJsFunction('" + new Gson().toJson(map) + "')");
            }
            super.onPageFinished(view, url);
        }
    }


}
