/*
 * Declares an empty bean class with no fields or methods.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean;

public class ExchangeNoticeListyiduBean {

}
