package com.sylavex.lawwisdom.execute.workbench;

import android.content.Intent;
import android.os.Bundle;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;

/**
 * 移动审批：服务器给出的页面路径（extra "url"）在执行平台上打开，带上登录 token
 */
public class MobileapprovalActivity extends PublicWebviewActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        Intent intent = getIntent();
        // The token is split on spaces and its last part used, e.g. "Bearer abc" gives "abc"; a
        // token without spaces is used whole.
        String[] token = ContextApplicationLike.token.split(" ");
        // The flag stops the host and token being added a second time when onCreate runs again
        // with the same intent, such as after recreation.
        if (!intent.getBooleanExtra("approval_url_built", false)) {
            intent.putExtra(WEB_URL, ExecuteConstants.HOST + intent.getStringExtra(WEB_URL) + "?token=" + token[token.length - 1]);
            intent.putExtra("approval_url_built", true);
        }
        intent.putExtra(WEB_TITLE, "移动审批");
        // The extras are rewritten before super.onCreate runs.
        super.onCreate(arg0);
    }
}
