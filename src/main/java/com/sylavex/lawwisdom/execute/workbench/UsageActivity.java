/*
 * Loads a server statistics page into a WebView, passing the user's court id, the court grade, the
 * current time and the session token as query parameters. Without the "target" extra it opens the
 * ydzxmore page. With the extra it opens the zxzxmore page under a different title. Links and
 * redirects from the page load inside this same WebView.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class UsageActivity extends BaseActivity {

    @BindView(R.id.wv_usage)
    WebView wvUsage;
    @BindView(R.id.top_view)
    TopViewLayout topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);

        // Both values come from the logged-in user info and become strings through concatenation
        // with "".
        String cour_id = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() +"";
        String cour_grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() +"";
        long currentTimeMillis = System.currentTimeMillis();
        String loadUrl = ExecuteConstants.HOST + "/statistics/#/statistics/ydzxmore?grade=" + cour_grade + "&court=" + cour_id + "&date=" + currentTimeMillis + "&token=" + ContextApplicationLike.token;
        // Only the presence of the extra matters, not its value.
        if (getIntent().hasExtra("target")){
            loadUrl = ExecuteConstants.HOST + "/statistics/#/statistics/zxzxmore?grade=" + cour_grade + "&court=" + cour_id + "&date=" + currentTimeMillis + "&token=" + ContextApplicationLike.token;
            topView.setTitle("执行质效指标");
        }
        // 日志中不输出 token
        PLog.d(" loadURL =" + loadUrl.substring(0, loadUrl.indexOf("&token=")));
        // Clearing the cache, including disk files, makes the page load fresh rather than from a
        // stored copy.
        wvUsage.clearCache(true);
        WebUtils.setUrl(wvUsage,loadUrl);
        wvUsage.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 当加载的网页需要重定向的时候就会回调这个函数，这里由应用接管并在当前WebView中加载
            view.loadUrl(url);
            // Returning true tells the WebView the app has handled the URL itself, so the WebView
            // does not open it elsewhere.
            return true;
        }
    }
}
