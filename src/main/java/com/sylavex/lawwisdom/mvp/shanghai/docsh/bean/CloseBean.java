package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

/**
 * 结案
 */
public class CloseBean {
}
