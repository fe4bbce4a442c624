/*
 * Rewrites its own intent before the web screen starts. A relative page becomes a full URL on
 * HOST_HUIYIXIANG and the name extra becomes the title, and the parent's onCreate then reads the
 * rewritten extras.
 */
package com.sylavex.lawwisdom.execute.home;

import android.content.Intent;
import android.os.Bundle;

import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;
import com.sylavex.lawwisdom.utils.Constants;

/**
 * 指令会议的前台页面：会议箱（HOST_HUIYIXIANG）上的会议网页。
 * extra "url" 是会议箱内的页面路径（pages/...），"name" 是会议名称，其余 extra（id、type、netType 等）随页面路径一并给出。
 */
public class ExecuteMeetingForegroundActivity extends PublicWebviewActivity {

    /**
     * 会议所走的网络
     */
    public enum network_type {
        人民内网, 互联网
    }

    @Override
    protected void onCreate(Bundle arg0) {
        Intent intent = getIntent();
        String page = intent.getStringExtra(WEB_URL);
        // Only relative pages get the prefix, so pages/x becomes HOST_HUIYIXIANG + "/#/pages/x".
        // Values that start with http pass through unchanged.
        if (page != null && !page.startsWith("http")) {
            intent.putExtra(WEB_URL, Constants.HOST_HUIYIXIANG + "/#/" + page);
        }
        if (intent.hasExtra("name")) {
            intent.putExtra(WEB_TITLE, intent.getStringExtra("name"));
        }
        super.onCreate(arg0);
    }
}
