/*
 * Shows a web page in an X5WebView, turning on hardware acceleration for the window first. The URL
 * comes from the intent's url extra, the back key steps back through the page history before
 * leaving, and the web view is destroyed with the activity. initView runs after the extras are
 * read, so it loads whichever URL mHomeUrl holds at that point.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CocheckX5WebViewActivity extends BaseActivity {

    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";
    private X5WebView mX5WebView;

    @BindView(R.id.topview)
    TopViewLayout topview;


    /**
     * Starting URL, replaced by the intent's url extra when one is given.
     */
    private String mHomeUrl = "http://app.html5.qq.com/navi/index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_x5_activity_layout);
        // Set before the views load so the window already has hardware acceleration when the page
        // is drawn.
        initHardwareAccelerate();//开启硬件加速

        Intent intent = getIntent();
        if (intent.hasExtra(WEB_TITLE)) {
            String title = intent.getStringExtra(WEB_TITLE);
            topview.setTitle(title);
        }

        if (intent.hasExtra(WEB_URL)) {
            mHomeUrl = intent.getStringExtra(WEB_URL);

            PLog.d("url url ++++++++++++++++++++++++++++++++++" + mHomeUrl);

        } else {
            // finish only schedules closing, so initView below still runs and loads the starting
            // value of mHomeUrl.
            finish();
        }
        initView();
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed; any parse failure is caught and
            // leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        mX5WebView = findViewById(R.id.webview);
        mX5WebView.loadUrl(mHomeUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves back one page while the web view has history, and consumes the key;
        // with no history it falls through to the activity's default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)  {
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Null check covers the case where initView never ran; the web view is destroyed before
        // super.onDestroy.
        if (mX5WebView != null)
            mX5WebView.destroy();
        super.onDestroy();
    }



}
