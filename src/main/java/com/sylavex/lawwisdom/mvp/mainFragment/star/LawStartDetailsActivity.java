/*
 * Shows one starred law item as a web page, taking the header title from the LAW_TITLE extra and
 * the page address from the LAW_STR extra. onCreate binds the views, shortens the title to fit the
 * header at the app's current font scale, swaps one address prefix for another, and loads the
 * page. Clicked links open inside the same WebView, so the back key can step back through its
 * history before the screen closes. The Unbinder returned by ButterKnife in onCreate is released
 * in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

/*
 * 给法律法规星标添加详情页面
 * */
public class LawStartDetailsActivity extends BaseActivity {


    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;
    private Unbinder bind;
    private String title;
    /**
     * Starts at 1.0 but is always overwritten by LawUtils.getFontSize() in onCreate before the
     * title is measured.
     */
    private float sysFont = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_star_details_layout);/*星标的详情*/
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        if (intent.hasExtra(LAW_TITLE)) {
            title = intent.getStringExtra(LAW_TITLE);
            if (!TextUtils.isEmpty(title)) {
                // Example with a 20-character title: it is first cut to 15 characters plus "...".
                // At scale 1.15 that result is cut again to its first 10 characters plus "...",
                // giving 13 characters. Any scale not listed also gets 10 characters. Only scale
                // 1.0 adds the 120 left padding.
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                    // The font scale is a float, so each case is matched within a 0.00001
                    // tolerance rather than by exact equality.
                    if (Math.abs(sysFont - 1f) < 0.00001) {
                        topView.setLeftPadding(120);
                    } else if (Math.abs(sysFont - 1.15f) < 0.00001) {
                        title = title.substring(0, 10) + "...";
                    } else if (Math.abs(sysFont - 1.3f) < 0.00001) {
                        title = title.substring(0, 8) + "...";
                    } else if (Math.abs(sysFont - 1.45f) < 0.00001) {
                        title = title.substring(0, 6) + "...";
                    } else {
                        title = title.substring(0, 10) + "...";
                    }
                } else {
                    // Titles of 15 characters or fewer keep their full text and get the 120
                    // padding at every font scale.
                    topView.setLeftPadding(120);
                }
            }
            // Runs whenever the extra is present, so an empty or null title is also passed to the
            // header.
            topView.setTitle(title);
        }
        String url = intent.getStringExtra(LAW_STR);
        PLog.d("LAW_STR url= " + url);
        // String.replace swaps every occurrence of the prefix, not only one at the start.
        if (url.contains("https://statutes.example/")) {
            url = url.replace("https://statutes.example/", "https://execution.example/");
        }
        WebUtils.setUrl(wvLawStart, url);
        wvLawStart.setWebViewClient(new webViewClient());
    }

    /**
     * Loads every clicked address in this same WebView and returns true, so navigation stays in
     * the app and builds history for onKeyDown.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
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

    //监听物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with page history steps back one page and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (wvLawStart.canGoBack())) {
            wvLawStart.goBack(); //后退（返回上一页）
            return true;
        }
        // Back with no history left closes the screen and reports the key as not handled; any
        // other key keeps its normal action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
