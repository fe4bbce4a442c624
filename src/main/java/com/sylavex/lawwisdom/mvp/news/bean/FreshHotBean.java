package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * 宣传交流区-热点更新-热点
 */
public class FreshHotBean {
}
