/*
 * Shows the help page in a WebView loaded from the static resource host, offers a back button that
 * closes the screen, and destroys the WebView when the activity is destroyed.
 */
package net.melvono.yq.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.network.Constant;

/**
 * 帮助页面
 */
public class HelpAct extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_help_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webview);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.STATIC_RESOURCE_HOST + "/common-file/help/help.html");

        findViewById(R.id.a_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources once the activity is gone.
        if (webView != null) {
            webView.destroy();
        }
    }
}
