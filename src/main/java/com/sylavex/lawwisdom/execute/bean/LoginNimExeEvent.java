package com.sylavex.lawwisdom.execute.bean;

/**
 * 从其他界面登录云信
 * 根据此类来区分哪个界面发起的登录云信
 */
public class LoginNimExeEvent {

}
