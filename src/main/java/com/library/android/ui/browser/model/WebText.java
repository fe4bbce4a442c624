package com.library.android.ui.browser.model;

/**
 * 页面文字（如标题）
 */
public class WebText {
}
