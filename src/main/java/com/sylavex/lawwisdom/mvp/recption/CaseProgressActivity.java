/*
 * Loads a web page in a WebView for the ajbs and jingbanfayuan values passed in the Intent.
 * onCreate builds the address from Constants.HOST and hands it to WebUtils.setUrl. It then
 * installs a client that keeps link navigation inside the same WebView. onKeyDown walks back
 * through that in-view history before the back key finishes the activity.
 */
package com.sylavex.lawwisdom.mvp.recption;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseProgressActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;

    private Unbinder bind;

    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";
    private String cookies;
    /**
     * ajbs and jingbanfayuan default to empty strings, so a missing extra puts an empty value in
     * the query rather than the text null.
     */
    private String ajbs = "";
    private String jingbanfayuan = "";
    private String authorization = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_law_star_details_layout);

        bind = ButterKnife.bind(this);

        topView.setFinishActivity(this);

        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("jingbanfayuan")) {
            jingbanfayuan = intent.getStringExtra("jingbanfayuan");
        }
        topView.setTitle("案件进度");

        cookies = ContextApplicationLike.cookie;

        // Cuts HOST at its last slash. A HOST ending in a slash loses only that slash; otherwise
        // its last path segment is dropped. A HOST with no slash makes substring throw.
        String host = Constants.HOST.substring(0, Constants.HOST.lastIndexOf("/"));
        // For ajbs A1 and jingbanfayuan F2, this gives host followed by
        // /h5/#/sunshine/progress?anjianbiaoshi=A1&jingbanfayuan=F2.
        String loadUrl = host + "/h5/#/sunshine/progress?anjianbiaoshi=" + ajbs + "&jingbanfayuan=" + jingbanfayuan;
        WebUtils.setUrl(wvLawStart, loadUrl);
        PLog.d("manny", "loadUrl =" + loadUrl);

        PLog.d("h5 url= " + loadUrl);

        wvLawStart.setWebViewClient(new webViewClient());


    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//WEB视图加载网页
            // Returning true after loading in the same view stops the system from handling the
            // link itself, and it lets canGoBack see each page visited.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvLawStart.canGoBack()) { //表示按返回键 时的操作
            wvLawStart.goBack(); // 后退
            return true; // 已处理
        }
        // Back with no history left finishes the activity; any other key keeps its normal action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
