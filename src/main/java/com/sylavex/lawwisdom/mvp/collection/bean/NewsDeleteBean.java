package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of Constants.DELETENEWS.
 */
public class NewsDeleteBean extends GetBaseBean {
}
