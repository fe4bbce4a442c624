/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, under a top bar
 * titled 已查明财产 whose back action finishes this activity.
 */
package com.sylavex.lawwisdom.mvp.Identifiedproperty;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class IdentifiedPropertyWebActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.webview)
    WebView webview;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identifiedpropertyweb);
        // Binding has to follow setContentView so the views exist to be found before topview and
        // webview are used below.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("已查明财产");
        url = getIntent().getStringExtra("url");
        PLog.d("IdentifiedPropertyWebActivity:::url===" + url);
        WebUtils.setUrl(webview, url);
    }
}
