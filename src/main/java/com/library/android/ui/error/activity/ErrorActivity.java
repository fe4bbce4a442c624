package com.library.android.ui.error.activity;

import com.library.android.ui.activity.JsLinearActivity;

/**
 * 页面加载出错时打开的错误页（extra "url" 为错误页地址）
 */
public class ErrorActivity extends JsLinearActivity {
}
