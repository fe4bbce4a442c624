package com.sylavex.lawwisdom.mvp.mainFragment.about;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer about the app's download page; data is empty when there is none.
 */
public class AboutBean extends GetBaseBean {
    public String data;
}
