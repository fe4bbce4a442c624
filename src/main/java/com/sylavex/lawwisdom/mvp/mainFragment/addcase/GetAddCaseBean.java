package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of Constants.ADD_CASE.
 */
public class GetAddCaseBean extends GetBaseBean {
}
