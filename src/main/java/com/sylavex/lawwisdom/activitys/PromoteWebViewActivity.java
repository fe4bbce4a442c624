package com.sylavex.lawwisdom.activitys;

import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;

/**
 * 推广（轮播图）链接的网页：标题 "title"，地址 "url"
 */
public class PromoteWebViewActivity extends PublicWebviewActivity {
}
