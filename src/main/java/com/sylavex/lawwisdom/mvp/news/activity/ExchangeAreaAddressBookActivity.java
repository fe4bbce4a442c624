/*
 * Shows a web page for picking address-book contacts in a WebView and hands the chosen contacts
 * back to the screen that started it. onCreate reads the title, the page address and an optional
 * JSON selection from the Intent. It decodes the selection, loads the page and registers a bridge
 * object that page script reaches as "android". When a page from the first-seen origin finishes
 * loading, the WebViewClient sends the login token, the province court code and the earlier
 * selection to the page's getAddressBookData function. Page script then uses the bridge to close
 * the screen, ask for a login, or return a new selection as the activity result.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.mvp.news.bean.AddressBookBean;
import com.sylavex.lawwisdom.mvp.news.bean.AddressBookStrBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExchangeAreaAddressBookActivity extends BaseActivity {
    public static final String TASK_TITLE = "task_title";
    public static final String TASK_STR = "tast_str";
    private String url;
    private String title = "";
    private float sysFont = 1.0f;
    private String json = "";

    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Unbinder bind;
    @BindView(R.id.wv_law_start)
    WebView webView;
    private AddressBookBean addressBookBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        sysFont = LawUtils.getFontSize();

        Intent intent = getIntent();
        if (intent.hasExtra(TASK_TITLE)) {
            title = intent.getStringExtra(TASK_TITLE);
            topView.setTitle(title);
        }
        if (intent.hasExtra(TASK_STR)) {
            url = intent.getStringExtra(TASK_STR);
        }

        // The optional "json" extra holds an earlier selection. It is kept raw in json and decoded
        // into addressBookBean so onPageFinished can send its list back to the page. Without the
        // extra, addressBookBean stays null and an empty list is sent.
        if (intent.hasExtra("json")) {
            json = intent.getStringExtra("json");
            addressBookBean = new Gson().fromJson(json, AddressBookBean.class);
        }
        PLog.d("LAW_STR url= " + url);

        WebUtils.setUrl(webView, url);
        // Page script calls the methods of this object as window.android.<method>. Only methods
        // marked @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(new JavaScriptObject(this), "android");
        webView.setWebViewClient(new webViewClient());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity mActivity) {
            this.mActivity = mActivity;
        }

        /**
         * 调用native方法
         **/
        @JavascriptInterface
        public void goBackDocumentList(String json) {
            // The argument is compared with literals that include JSON quote marks, so the page
            // must pass a JSON-encoded string. The first literal closes the screen without setting
            // a result. The second sets RESULT_OK with no data. Any other value does nothing.
            if ("\"返回\"".equals(json)) {
                finish();
            } else if ("\"返回列表\"".equals(json)) {
                setResult(RESULT_OK);
                finish();
            }
        }

        @JavascriptInterface
        public void goBackAppList(String json) {
            PLog.d("  goBackAppList--------" + json);
            finish();
        }

        @JavascriptInterface
        public void jumpAppLogin(String json) {
            PLog.d("  jumpAppLogin--------" + json);
            // The event goes to the subscribers of the default EventBus before this screen closes.
            // What code 1 causes is decided by those subscribers.
            EventBus.getDefault().post(new AppManagerEvent(1));
            finish();
        }

        @JavascriptInterface
        public void goBackAppPage(String json) {
            PLog.d("  goBackAppPage- addressBookSelectUserList-------"  + json);
            Gson gson = new Gson();
            // The page's JSON is decoded and returned to the caller as the "addressBookBean" extra
            // with RESULT_OK. The log line below reads the size of the selected-user list, so the
            // JSON must decode to a bean whose list is present, or finish() is not reached.
            AddressBookBean addressBookB = gson.fromJson(json, AddressBookBean.class);
            Intent data = new Intent();
            data.putExtra("addressBookBean", addressBookB);
            setResult(RESULT_OK,data);
            PLog.d("  goBackAppPage- addressBookSelectUserList---addressBookBeanc----" +  addressBookB.getAddressBookSelectUserList().size());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so Activity's own key handling,
        // including the back key, is not run from here.
        return false;
    }

    private class webViewClient extends WebViewClient {

        /**
         * Keeps its value between page loads. If the global token has no space, the value from the
         * previous load is sent again, which is null on the first load.
         */
        private String token;
        private String origin;

        private String originOf(String pageUrl) {
            Uri uri = Uri.parse(pageUrl == null ? "" : pageUrl);
            return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView and reported as handled, so this
            // client does not hand links to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the first page start sets origin. Later navigations, even to other hosts, leave
            // it unchanged.
            if (origin == null) {
                origin = originOf(url);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Data is sent only when the finished page has the same scheme, host and port as the
            // first page. For any other page, only the superclass runs.
            if (origin == null || !origin.equals(originOf(url))) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Takes the second space-separated piece of the global token: "X abc" yields "abc".
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }

            map.put("token", token);
            map.put("provinceCourtCode", ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode());
            PLog.d("json.........." + json);
            map.put("addressBookSelectUserList", json);

            AddressBookStrBean addressBookStrBean = new AddressBookStrBean();
            addressBookStrBean.setToken(token);
            addressBookStrBean.setProvinceCourtCode(ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode());
            // Starts empty, so a missing earlier selection still sends an empty list.
            List addressBookSelectUserList = new ArrayList<>();
            if(addressBookBean != null){
                addressBookSelectUserList.addAll(addressBookBean.getAddressBookSelectUserList());
            }

            addressBookStrBean.setAddressBookSelectUserList(addressBookSelectUserList);
            // The bean is serialized to JSON and wrapped in single quotes, so getAddressBookData
            // receives it as one string argument.
            webView.loadUrl("javascript:getAddressBookData('" + new Gson().toJson(addressBookStrBean) + "')");
            super.onPageFinished(view, url);
        }
    }
}
