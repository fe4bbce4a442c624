package com.sylavex.lawwisdom.mediaselector.bean;

/**
 * 本地媒体被删除的通知
 */
public class DeleteBean {
}
