package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of Constants.EXISTS_ANHAO: data is "yes" when the case number is taken.
 */
public class GetBaseExistsBean extends GetBaseBean {
    public String data;
}
