/*
 * Shows a per-video statistics page from the configured host in a WebView titled as course
 * details. The video id comes from the optional "videoId" intent extra. When a page from the same
 * scheme, host and port finishes loading, the client passes the video id and the current auth
 * token into it through a JavaScript function call. The page can call back through a
 * JavaScriptObject exposed as "android", which finishes the activity on a quoted back message.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

public class TrainingStatisticsWebActivity extends AppCompatActivity {
    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TOKEN = "token";
    private Unbinder bind;
    private Context mContext;
    private WebView mWebView;
    TopViewLayout topView;
    private String viewFrom = "1";
    private String url;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_details);

        mWebView = (WebView) findViewById(R.id.webview);
        topView = (TopViewLayout) findViewById(R.id.topview);
        topView.setTitle("课程详情");
        topView.setFinishActivity(this);
        mContext = this;

        Intent intent = getIntent();

        // Without the extra, videoId stays null and is sent to the page as such.
        if (intent.hasExtra("videoId")) {
            videoId = intent.getStringExtra("videoId");
        }
        url = ExecuteConstants.HOST + "/h5/#/training/aVideoStatistical";

        WebUtils.setUrl(mWebView, url);
        // Page scripts reach JavaScriptObject's annotated methods under the global name android.
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        mWebView.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        /**
         * Kept on the client instance, so if the app token has no space it keeps its previous
         * value, which is null on the first page.
         */
        private String token;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView rather than handed to another app;
            // returning true tells the WebView the call handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages whose origin differs from ExecuteConstants.HOST get only the default handling,
            // so the video id and token are sent only to pages on that host.
            if (!isHostPage(url)) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            if (ContextApplicationLike.token.contains(" ")) {
                // Takes the part after the first space, for example "type abc" gives "abc";
                // anything after a second space is dropped.
                token = ContextApplicationLike.token.split(" ")[1];
            }
            map.put("videoId", videoId);
            map.put("token", token);
            PLog.d("videoId = " + videoId);

            // The JSON is placed inside single quotes in the script URL, giving for example
            // setDataAvideoStatistical('{"videoId":"7","token":"abc"}').
            mWebView.loadUrl("javascript:setDataAvideoStatistical" + "('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }
    }

    public static boolean isHostPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(ExecuteConstants.HOST);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Holds the activity it was given; its goBackDocumentList method closes the activity through
     * the outer instance.
     */
    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            this.mActivity = activity;
        }


        @JavascriptInterface
        public void recordCustomTemplate(String data) {
        }

        @JavascriptInterface
        public void goBackDocumentList(String type) {
            // The page sends the value JSON-encoded, so the quotes are part of the string. Only
            // the quoted back value closes the activity, and any other value leaves it open.
            if ("\"返回\"".equals(type)) {
                TrainingStatisticsWebActivity.this.finish();
            } else if ("\"返回刷新\"".equals(type)) {

            }

        }

        @JavascriptInterface
        public void jumpDocumentSelectPersonnel(String data) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }
}
