package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;

/**
 * 网查反馈：服务器给出的页面路径（extra "url"）在执行平台上打开，带上登录 token
 */
public class NetcheckfeedbackActivity extends PublicWebviewActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        Intent intent = getIntent();
        // The flag stops the host and token being added a second time when onCreate runs again
        // with the same intent; the token is only split on the first build.
        if (!intent.getBooleanExtra("netcheck_url_built", false)) {
            String[] token = ContextApplicationLike.token.split(" ");
            // Only the part after the last space is sent, e.g. "Bearer abc" gives token=abc.
            intent.putExtra(WEB_URL, ExecuteConstants.HOST + intent.getStringExtra(WEB_URL) + "?token=" + token[token.length - 1]);
            intent.putExtra("netcheck_url_built", true);
        }
        intent.putExtra(WEB_TITLE, "网查反馈");
        super.onCreate(arg0);
    }
}
