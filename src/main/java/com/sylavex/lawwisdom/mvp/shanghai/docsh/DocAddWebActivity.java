/*
 * Hosts an H5 page for filling in a new document and links it to native screens. onCreate reads
 * the case extras ah and ajbs and the page address, loads the page, exposes JavaScriptObject to
 * page script under the name android, and installs webViewClient. When a page on the start origin
 * finishes loading, the client passes case data and the session token to the page's documentAddH5
 * function. The page then calls JavaScriptObject to go back or to open native screens with request
 * code 9 or 137. An OK result from those screens closes this screen, and so does any posted
 * CloseBean.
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
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.CloseBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocH5Bean;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增文书的列表跳转H5填写界面Activity
 */
public class DocAddWebActivity extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    private Unbinder bind;
    private Context mContext;
    /**
     * Page address from the url extra. isSameOrigin compares each navigation against it, so
     * onCreate must set it before initWebview runs.
     */
    String url = "";

    public static final String WEB_URL = "url";
    public static final String WEB_TITLE = "title";
    public static final String TOKEN = "token";

    private String id;
    private String lbmc;

    private String ah;
    private String ajbs;
    private String lb;
    private String wslb;
    private String wslbmc;

    /**
     * When true, onPageFinished also sends id and lbmc to the page; when false, those keys are
     * left out of the map.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_details);
        bind = ButterKnife.bind(this);
        mContext = this;
        // Registered here and unregistered in onDestroy, so a posted CloseBean reaches teamInfo
        // only while this screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Each extra is copied only if present, so a missing ah or ajbs stays null.
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra(WEB_URL)) {
            url = intent.getStringExtra(WEB_URL);
        }
        // Must run after the url extra is read, because it loads that address.
        initWebview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载H5页面
     */
    private void initWebview() {
        WebUtils.setUrl(mWebView, url);
        // Page script reaches JavaScriptObject as window.android. Only its methods marked
        // @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        mWebView.setWebViewClient(new webViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理回调的页面返回数据
        if (resultCode == RESULT_OK) {     //判断回传状态码
            // Request code 9 comes from the personnel selection screen, and 137 from the notice,
            // announcement and custom template screens. An OK result from either is passed back to
            // this screen's caller as RESULT_OK before closing.
            if (requestCode == 9) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 137) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

    /**
     * 处理回调的页面返回的关闭数据
     *
     * @param closeBean bean封装
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(CloseBean closeBean) {
        // Any posted CloseBean closes this screen, whatever it holds. Delivery is on the main
        // thread.
        finish();
    }

    /**
     * Page script calls these methods on a WebView thread, not the main thread. Each method either
     * closes the screen or starts a native screen, forwarding the case extras.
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
            // The page must pass the value as a JSON string, including its double quotes. The
            // first literal only closes the screen, the second also reports RESULT_OK to the
            // caller, and any other value does nothing.
            if ("\"返回\"".equals(value)) {
                finish();
            } else if ("\"返回列表\"".equals(value)) {
                setResult(RESULT_OK);
                finish();
            }

        }

        /**
         * 文书的列表跳转选择人员界面
         */
        @JavascriptInterface
        public void jumpDocumentSelectPersonnel(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            // The page's JSON supplies lbmc, lb, wslb and wslbmc. lb and wslb are turned into text
            // with + "", whatever their type in DocH5Bean.
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, DocUserSelectActivity.class);
            // Case extras are forwarded only when non-empty, so the target screen finds them
            // absent rather than empty.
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
            // onActivityResult matches result code 9.
            startActivityForResult(intent, 9);
        }

        /**
         * 跳转协助执行通知书界面
         */
        @JavascriptInterface
        public void assistanceNotice(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, AssistCheckActivity.class);
            if (!TextUtils.isEmpty(ah)) {
                intent.putExtra("ah", ah);
            }
            if (!TextUtils.isEmpty(ajbs)) {
                intent.putExtra("ajbs", ajbs);
            }
            intent.putExtra("lbmc", docH5Bean.lbmc);
            intent.putExtra("lb", docH5Bean.lb + "");
            // Shares request code 137 with the announcement and custom template screens, and
            // onActivityResult treats them alike. Unlike the personnel and template launches, wslb
            // and wslbmc are not forwarded here.
            startActivityForResult(intent, 137);
            Utils.um(mContext, "协助执行通知书");
        }

        /**
         * 跳转公告界面
         */
        @JavascriptInterface
        public void noticeassistCheck(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, NoticeAssistCheckActivity.class);
            if (!TextUtils.isEmpty(ah)) {
                intent.putExtra("ah", ah);
            }
            if (!TextUtils.isEmpty(ajbs)) {
                intent.putExtra("ajbs", ajbs);
            }
            intent.putExtra("lbmc", docH5Bean.lbmc);
            intent.putExtra("lb", docH5Bean.lb + "");
            // Same request code 137 as the notice screen, with the same lbmc and lb extras.
            startActivityForResult(intent, 137);
            Utils.um(mContext, "公告");
        }


        /**
         * 使用自定义模板生成
         */
        @JavascriptInterface
        public void recordCustomTemplate(String json) {
            PLog.d(json + "--------");
            Gson gson = new Gson();
            DocH5Bean docH5Bean = gson.fromJson(json, DocH5Bean.class);
            Intent intent = new Intent(mContext, CustomtemplateActivity.class);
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
            startActivityForResult(intent, 137);
            // Closes this screen right after the launch, so the template screen takes its place
            // rather than returning to it.
            finish();
        }

    }

    private boolean isSameOrigin(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri uri = Uri.parse(target);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    /**
     * Keeps navigation on the start origin and hands case data to the page once a same-origin page
     * has loaded.
     */
    private class webViewClient extends WebViewClient {
        private String token;


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameOrigin(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages from any other origin get no data.
            if (!isSameOrigin(url)) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            if (isRefresh) {
                PLog.d("刷新");
                map.put("id", id);
                map.put("lbmc", lbmc);
            } else {
                PLog.d("不刷新");
            }
            // Keeps the part after the first space of the shared token, so "Scheme abc" gives abc.
            // Without a space, the field keeps its earlier value, which is null until a match.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }

            map.put("anhao", ah);
            map.put("ajbs", ajbs);
            map.put("token", token);
            PLog.d(new Gson().toJson(map));
            // The JSON is wrapped in single quotes, so documentAddH5 receives it as one string
            // argument.
            mWebView.loadUrl("javascript:documentAddH5('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }
    }
}
