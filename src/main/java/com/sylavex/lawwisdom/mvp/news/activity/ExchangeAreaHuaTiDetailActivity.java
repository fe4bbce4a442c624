/*
 * Shows the detail page of one exchange-area topic in a WebView and reports the topic's updated
 * counts back to the list screen. onCreate hides the top bar and reads the base address, topic id,
 * list position and an optional read-marking request from the Intent. It then appends the id to
 * the address and loads the page. If marking is requested, a POST to UPDATE_IS_READBYID runs
 * alongside the page load behind a progress dialog. When a page from the first-seen origin
 * finishes, the client sends the token and the province court code to getTopicDetaillData, and the
 * page answers through the "android" bridge.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.event.AppManagerEvent;
import com.sylavex.lawwisdom.mvp.news.bean.ExchangeAreaDetailCount;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExchangeAreaHuaTiDetailActivity extends BaseActivity {
    public static final String TASK_TITLE = "task_title";
    public static final String TASK_STR = "tast_str";
    private String url;
    private String title = "";
    private float sysFont = 1.0f;
    private String json;
    private String id;
    /**
     * The row position of the topic in the calling list, sent back unchanged in the result. It
     * stays "0" if the caller gives none.
     */
    private String position = "0";
    /**
     * Both marking fields must be set for onCreate to send the read-marking request.
     */
    private boolean isUpdate = false;
    private String updateIsReadById;

    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.wv_law_start)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // The top bar is set to GONE, so the title set on it below is not shown.
        topView.setVisibility(View.GONE);
        sysFont = LawUtils.getFontSize();

        Intent intent = getIntent();
        mContext = this;
        if (intent.hasExtra(TASK_TITLE)) {
            title = intent.getStringExtra(TASK_TITLE);
            topView.setTitle(title);
        }
        if (intent.hasExtra(TASK_STR)) {
            url = intent.getStringExtra(TASK_STR);
        }

        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        if (intent.hasExtra("position")) {
            position = intent.getStringExtra("position");
        }

        if (intent.hasExtra("isUpdate")) {
            // The default false is never used here, because hasExtra has already confirmed the
            // key.
            isUpdate = intent.getBooleanExtra("isUpdate", false);
        }
        if (intent.hasExtra("updateIsReadById")) {
            updateIsReadById = intent.getStringExtra("updateIsReadById");
        }

        // Marking runs only when isUpdate is true and updateIsReadById is non-empty. A null or
        // empty id skips the request.
        if (isUpdate && !TextUtils.isEmpty(updateIsReadById)) {
            updateIsReadById(updateIsReadById);
        }
        url = url + "/" + id;
        PLog.d("LAW_STR url= " + url);

        WebUtils.setUrl(webView, url);
        webView.addJavascriptInterface(new JavaScriptObject(this), "android");
        webView.setWebViewClient(new webViewClient());
        Utils.um(mContext, "交流园地详情");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Posts a map holding the given id and closes the dialog on both outcomes. On success nothing
     * else happens. On failure the error's message is shown as a toast. The page load does not
     * wait for the reply.
     */
    public void updateIsReadById(String updateIsReadById) {
        showDialog();
        HashMap<String, String> post = new HashMap<>();
        post.put("id", updateIsReadById);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_IS_READBYID, post, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                dismissDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteBaseBean.class);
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
            // Compares against JSON-quoted literals, so the page must send JSON strings. The first
            // literal closes the screen without a result. The second returns RESULT_OK with no
            // data. Other values are ignored.
            if ("\"返回\"".equals(json)) {
                finish();
            } else if ("\"返回列表\"".equals(json)) {
                setResult(RESULT_OK);
                finish();
            }
        }

        @JavascriptInterface
        public void goAppTopicTabBar(String json) {
            PLog.d("  goAppTopicTabBar--------" + json);
            Gson gson=new Gson();
            // The page's JSON is decoded into a count bean and tagged with position so the caller
            // can find the row. It is then returned as "exchangeAreaDetailCount" with RESULT_OK.
            // The JSON must decode to a non-null object for setPositon to run.
            ExchangeAreaDetailCount exchangeAreaDetailCount= gson.fromJson(json,ExchangeAreaDetailCount.class);
            exchangeAreaDetailCount.setPositon(position);
            Intent intent = new Intent();
            intent.putExtra("exchangeAreaDetailCount", exchangeAreaDetailCount);
            setResult(RESULT_OK, intent);

            finish();
        }

        @JavascriptInterface
        public void jumpAppLogin(String json) {
            PLog.d("  jumpAppLogin--------" + json);
            // Posts code 1 on the default EventBus and then closes this screen.
            EventBus.getDefault().post(new AppManagerEvent(1));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super, so Activity's default key handling,
        // including back, is skipped.
        return false;
    }

    private class webViewClient extends WebViewClient {

        /**
         * Reused across loads. If the global token has no space, the last value is sent, which is
         * null before any split has happened.
         */
        private String token;
        private String origin;

        private String originOf(String pageUrl) {
            Uri uri = Uri.parse(pageUrl == null ? "" : pageUrl);
            return uri.getScheme() + "://" + uri.getHost() + ":" + uri.getPort();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every navigation in this WebView and reports it handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The origin is fixed by the first page start, so the detail page's own origin sets
            // it.
            if (origin == null) {
                origin = originOf(url);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only a finished page with the first page's scheme, host and port receives the token.
            if (origin == null || !origin.equals(originOf(url))) {
                super.onPageFinished(view, url);
                return;
            }
            Map<String, String> map = new HashMap<>();
            // "X abc" yields "abc". Only the second space-separated piece is kept.
            if (ContextApplicationLike.token.contains(" ")) {
                token = ContextApplicationLike.token.split(" ")[1];
            }

            map.put("token", token);
            map.put("provinceCourtCode", ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode());
            // The JSON is wrapped in single quotes and reaches getTopicDetaillData as one string
            // argument.
            webView.loadUrl("javascript:getTopicDetaillData('" + new Gson().toJson(map) + "')");
            super.onPageFinished(view, url);
        }
    }
}
