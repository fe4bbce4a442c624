/*
 * Shows a server web page in a WebView, with a title-bar link to a log page. onCreate keeps the
 * second space-separated part of the shared token, points the right-hand menu at QuerylogActivity
 * with a fixed page path, and loads HOST plus the intent's url with the token as a query
 * parameter.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NetworkinquiryActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.webview)
    WebView webview;

    private Context context;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_networkinquiry);
        // Binding must precede every use of topview or webview below.
        ButterKnife.bind(this);
        context = this;
        // Throws if the stored token has no space; "a b" gives "b".
        token = ContextApplicationLike.token.split(" ")[1];
        topview.setFinishActivity(this);
        topview.setRightText("查询记录");
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuerylogActivity.class);
                // The log screen receives a fixed path, not this screen's url.
                intent.putExtra("url", "/iexe-h5/#/network-result");
                startActivity(intent);
            }
        });
        String url = getIntent().getStringExtra("url");
        PLog.d("网络查询 url===" + ExecuteConstants.HOST + url);
        // Example: url "/q" yields HOST + "/q?token=b"; a missing extra puts "null" into the path.
        WebUtils.setUrl(webview, ExecuteConstants.HOST + url + "?token=" + token);
    }
}
