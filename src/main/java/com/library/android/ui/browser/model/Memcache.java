package com.library.android.ui.browser.model;

/**
 * 浏览器内存缓存项
 */
public class Memcache {
}
