/*
 * Generic in-app browser opened with an optional title and a required URL in its Intent. The title
 * goes to the top bar, the URL is handed to WebUtils.setUrl, and a WebViewClient decides per
 * navigation whether to stay inside the WebView or pass the link to another app. Without a URL the
 * activity finishes at once.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.webview)
    WebView mWebView;


    /**
     * Intent extra keys callers use to pass the page title and address.
     */
    public static final String WEB_TITLE = "title";
    public static final String WEB_URL   = "url";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity_layout);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);

        Intent intent = getIntent();
        if(intent.hasExtra(WEB_TITLE)){
            String title = intent.getStringExtra(WEB_TITLE);
            topview.setTitle(title);
        }
        // With no URL extra the activity finishes; onCreate still runs to the end, so the clients
        // below are installed anyway.
        if(intent.hasExtra(WEB_URL)){
            String url = intent.getStringExtra(WEB_URL);
            WebUtils.setUrl(mWebView,url);
            PLog.d("++++++++++++++++++++++++++++++++++" + url);
        }else{
            finish();
        }


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit-test result describes what was last touched; an empty extra or
                // UNKNOWN_TYPE means no tapped link matched, and this case is only logged as a
                // redirect.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    PLog.e("重定向","重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
                    PLog.e("重定向","GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
                    PLog.d("重定向","URL: " + url );

                }


                // http and https pages are loaded in place and false is returned.
                if (url.startsWith("http://") || url.startsWith("https://") ) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // other schemes are handed to an app that can open them
                    try {
                        // A link such as "tel:123" becomes an ACTION_VIEW intent; if no app
                        // handles it, the exception is only printed, and true is still returned so
                        // the WebView does not try to load it.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is only logged.
                PLog.e("------------------webview progress----" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

}
