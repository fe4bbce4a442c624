/*
 * Wraps one ShanghaiInvestJsonBean in the public data field, which stays null until assigned.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class GetInvestJsonBean extends GetBaseBean {
    public ShanghaiInvestJsonBean data;
}
