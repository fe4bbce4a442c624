/*
 * Shows a web page for editing a document online and links it to native screens. onCreate reads
 * the case values and the start URL from the intent, records the start URL's origin, loads the
 * page, and registers a JavaScriptObject bridge under the name android. The webViewClient lets the
 * WebView move only to URLs with that same origin. After each such page finishes, it calls the
 * page's recordCustomizeTemplateEdit with the case values and the session token as JSON. The page
 * calls back through the bridge to open personnel selection or a custom template screen, or to
 * close this screen.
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
import com.sylavex.lawwisdom.utils.WebUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DocEditOnlineWebActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    public static final String WEB_URL = "url";
    public static final String TOKEN = "token";
    public static final String WEB_TITLE = "title";
    /**
     * Case values from the launching intent, set once in onCreate; a missing extra leaves the
     * field null.
     */
    private String ah;
    private String ajbs;
    private Unbinder bind;
    private Context mContext;
    private boolean isRefresh;
    private String lbmc;
    private String lb;
    private String wslb;
    private String wslbmc;
    private String id;
    /**
     * Lowercased origin of the start URL from originOf, or null when the URL is empty or has no
     * scheme or host; while it is null, no link is followed and no data is sent to the page.
     */
    private String pageOrigin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_details);
        bind = ButterKnife.bind(this);
        mContext = this;
        String url="";
        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("lbmc")) {
            lbmc = intent.getStringExtra("lbmc");
        }
        if (intent.hasExtra("lb")) {
            lb = intent.getStringExtra("lb");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url");
        }
        // Set before the page loads, because every client callback compares its URL against this
        // value.
        pageOrigin = originOf(url);
        WebUtils.setUrl(mWebView, url);
        // The page reaches the bridge methods below as android.jumpDocumentSelectPersonnel(...)
        // and so on.
        mWebView.addJavascriptInterface(new JavaScriptObject(this), "android");
        mWebView.setWebViewClient(new webViewClient());
        PLog.d("文书在线编辑：：" + url);

    }

    private static String originOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return null;
        }
        return scheme.toLowerCase(Locale.ROOT) + "://" + host.toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    private class webViewClient extends WebViewClient {
        private String token;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading by itself; a same-origin URL is loaded
            // by hand, and any other URL is dropped with no navigation.
            if (pageOrigin != null && pageOrigin.equals(originOf(url))) {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * 页面加载完成后把案件信息和token传给网页
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages from another origin get neither the case values nor the token.
            if (pageOrigin == null || !pageOrigin.equals(originOf(url))) {
                super.onPageFinished(view, url);
                return;
            }
            // Keeps the second space-separated piece, so a stored value of A B becomes B. With no
            // space, the field keeps its value from an earlier page, which is null on the first
            // page.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }

            Map<Object,Object> map=new HashMap<>();
            map.put("anhao", ah);
            map.put("ajbs", ajbs);
            map.put("id", id);
            map.put("token", token);
            map.put("lbmc",lbmc);
            map.put("lb", lb);

            // 日志中不输出token
            Map<Object,Object> logMap=new HashMap<>(map);
            logMap.remove("token");
            PLog.d("编辑模板"+new Gson().toJson(logMap));


            // The JSON is wrapped in single quotes, so the page function receives it as one string
            // to parse.
            mWebView.loadUrl("javascript:recordCustomizeTemplateEdit('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }
    }

    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            this.mActivity = activity;
        }

        /**
         * 选择文书人员
         */
        @JavascriptInterface
        public void jumpDocumentSelectPersonnel(String text){
            PLog.d(text+"--------");
            // The page sends a JSON object whose lbmc, lb, wslb and wslbmc are passed to
            // DocUserSelectActivity; ah and ajbs come from this screen and are added only when not
            // empty.
            DocH5Bean docH5Bean = new Gson().fromJson(text, DocH5Bean.class);
            Intent intent= new Intent(mContext, DocUserSelectActivity.class);
            if(!TextUtils.isEmpty(ah)){
                intent.putExtra("ah",ah);
            }
            if(!TextUtils.isEmpty(ajbs)){
                intent.putExtra("ajbs",ajbs);
            }
            intent.putExtra("lbmc",docH5Bean.lbmc);
            // String concatenation turns lb and wslb into text, so a null reference arrives as the
            // string null.
            intent.putExtra("lb",""+docH5Bean.lb);
            intent.putExtra("wslb",""+docH5Bean.wslb);
            intent.putExtra("wslbmc",docH5Bean.wslbmc);
            // Request code 9 marks this launch, while recordCustomTemplate uses 137, so returned
            // results can be told apart.
            startActivityForResult(intent,9);
        }
        /**
         *
         *自定义模板
         */
        @JavascriptInterface
        public void recordCustomTemplate(String text){
            PLog.d(text+"--------");
            DocH5Bean docH5Bean = new Gson().fromJson(text, DocH5Bean.class);
            Intent intent= new Intent(mContext,CustomtemplateActivity.class);
            if(!TextUtils.isEmpty(ah)){
                intent.putExtra("ah",ah);
            }
            if(!TextUtils.isEmpty(ajbs)){
                intent.putExtra("ajbs",ajbs);
            }
            intent.putExtra("lbmc",docH5Bean.lbmc);
            intent.putExtra("lb",""+docH5Bean.lb);
            intent.putExtra("wslb",""+docH5Bean.wslb);
            intent.putExtra("wslbmc",docH5Bean.wslbmc);
            startActivityForResult(intent,137);
        }
        /**
         * 返回列表
          */
        @JavascriptInterface
        public void goBackDocumentList(String text){
           // text is the raw argument from the page, so it must include the JSON quotes. "返回" also
           // posts a CloseBean on the default EventBus before closing, "返回列表" closes with
           // RESULT_OK, and any other value does nothing.
           if ("\"返回\"".equals(text)){
               EventBus.getDefault().post(new CloseBean());
               finish();
           }else if ("\"返回列表\"".equals(text)){
               setResult(RESULT_OK);
               finish();
           }

        }

    }
}
