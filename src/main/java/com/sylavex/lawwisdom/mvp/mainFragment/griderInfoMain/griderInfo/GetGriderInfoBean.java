/*
 * Parsed reply for one grid worker; GriderInfoActivity checks data for null before showing it.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.griderInfo;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain.GriderInfoBean;

/**
 * Reply with one grid worker.
 */
public class GetGriderInfoBean extends GetBaseBean {
    public GriderInfoBean data;
}
