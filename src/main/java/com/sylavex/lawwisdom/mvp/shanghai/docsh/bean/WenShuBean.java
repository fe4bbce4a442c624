package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

/**
 * 上海法律文书
 */
public class WenShuBean {
}
