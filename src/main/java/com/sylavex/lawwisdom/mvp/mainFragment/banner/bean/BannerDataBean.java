package com.sylavex.lawwisdom.mvp.mainFragment.banner.bean;

/**
 * News shown in the banner of the old home screen (Constants.GET_INDEX_NEWS_DATA_FOR_APP); the
 * same answer as the news banner's.
 */
public class BannerDataBean extends com.sylavex.lawwisdom.mvp.news.bean.BannerDataBean {
}
