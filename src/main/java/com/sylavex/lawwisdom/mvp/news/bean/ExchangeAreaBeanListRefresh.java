package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 宣传-标记-新闻登录
 */
public class ExchangeAreaBeanListRefresh extends GetBaseBean {


}
