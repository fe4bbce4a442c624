/*
 * Hosts the H5 page for a custom document template and links it to native screens. onCreate reads
 * id, lbmc, lb, ah, ajbs and the page address from the intent, loads the page, installs
 * webViewClient and exposes JavaScriptObject as android. Each time a page on the start origin
 * finishes loading, the client sends those values plus the session token to the page's
 * receiveRecordCustomTemplate function. Page script then calls back to close the screen or to open
 * the template or personnel screens.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocH5Bean;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文书的自定义模板-H5填写界面Activity
 */
public class DocCustomWebActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    private Unbinder bind;
    private Context mContext;

    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TOKEN = "token";

    private String id;
    private String lbmc;
    private String lb;
    private String ah;
    private String ajbs;
    private String token;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_details);
        bind = ButterKnife.bind(this);
        mContext = this;
        // Kept local. The client re-reads the url extra from the intent for every origin check.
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
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        WebUtils.setUrl(mWebView, url);
        mWebView.setWebViewClient(new webViewClient());
        //设置Activity与JS的交互接口
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        PLog.d("文书查看：：" + url);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }

    }


    /**
     * Page script calls these methods on a WebView thread. Each one closes this screen or starts a
     * native screen with the case extras.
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
            // The value must include its JSON double quotes. The second literal also returns
            // RESULT_OK to the caller, and any other value is ignored.
            if ("\"返回\"".equals(value)) {
                finish();
            } else if ("\"返回列表\"".equals(value)) {
                setResult(RESULT_OK);
                finish();
            }

        }

        /**
         * 使用自定义模板生成
         */
        @JavascriptInterface
        public void recordCustomTemplate(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            // The page's JSON supplies lbmc, lb, wslb and wslbmc. lb and wslb are sent as text via
            // + "".
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, CustomtemplateActivity.class);
            // ah and ajbs are forwarded only when non-empty.
            if (!TextUtils.isEmpty(ah)) {
                intent.putExtra("ah", ah);
            }
            if (!TextUtils.isEmpty(ajbs)) {
                intent.putExtra("ajbs", ajbs);
            }
            intent.putExtra("lbmc", docH5Bean.lbmc);
            intent.putExtra("lb", docH5Bean.lb + "");
            intent.putExtra("wslb", docH5Bean.wslb + "");
            intent.putExtra("wslbmc", docH5Bean.wslbmc);
            // Request code 137. Unlike the add screen, this screen stays open after launching the
            // template screen.
            startActivityForResult(intent, 137);
        }

        /**
         * 自定义模板选择人员
         */
        @JavascriptInterface
        public void jumpDocumentSelectPersonnel(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, DocUserSelectActivity.class);
            if (!TextUtils.isEmpty(ah)) {
                intent.putExtra("ah", ah);
            }
            if (!TextUtils.isEmpty(ajbs)) {
                intent.putExtra("ajbs", ajbs);
            }
            intent.putExtra("lbmc", docH5Bean.lbmc);
            intent.putExtra("lb", docH5Bean.lb + "");
            intent.putExtra("wslb", docH5Bean.wslb + "");
            intent.putExtra("wslbmc", docH5Bean.wslbmc);
            // Request code 9, the same code the add screen uses for personnel selection.
            startActivityForResult(intent, 9);
        }


    }

    private class webViewClient extends WebViewClient {
        /**
         * Shadows the activity's token field, so onPageFinished fills and sends this one.
         */
        private String token;


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels each navigation the WebView asks about. Only targets that
            // DocDetailsWebActivity.isSameOrigin places on the start address's origin are loaded
            // explicitly.
            if (DocDetailsWebActivity.isSameOrigin(getIntent().getStringExtra(WEB_URL), url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!DocDetailsWebActivity.isSameOrigin(getIntent().getStringExtra(WEB_URL), url)) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("lbmc", lbmc);
            map.put("lb", lb);
            // Takes the text after the first space of the shared token. Without a space, the
            // earlier value is sent, which is initially null.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }

            map.put("anhao", ah);
            map.put("ajbs", ajbs);
            map.put("token", token);
            PLog.d(new Gson().toJson(map));
            // Sent on each same-origin page load, as a JSON string inside single quotes.
            mWebView.loadUrl("javascript:receiveRecordCustomTemplate('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }
    }
}
