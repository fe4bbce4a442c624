/*
 * Opens a page under ExecuteConstants.HOST in a WebView and appends part of the session token as a
 * query parameter. The relative path comes from the Intent extra "url" and is concatenated
 * directly after HOST.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;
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

public class QuerylogActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.webview)
    WebView webview;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_querylog);
        ButterKnife.bind(this);

        String tonken = ContextApplicationLike.token;
                // Keeps only the second space-separated piece of the stored token. For example, "X
                // abc" gives "abc". A token with no space has no index 1, so onCreate throws.
                token = tonken.split(" ")[1];

        topview.setFinishActivity(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        PLog.d("网查反馈 url===" + ExecuteConstants.HOST + url);

        // Builds the address as HOST + url + "?token=" + token. A missing "url" extra becomes the
        // literal text "null" in the path, because string concatenation of null yields "null".
        WebUtils.setUrl(webview,ExecuteConstants.HOST + url + "?token=" + token);
    }
}
