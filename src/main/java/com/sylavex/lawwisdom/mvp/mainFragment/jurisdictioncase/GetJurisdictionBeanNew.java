/*
 * Response wrapper carrying a list of court entries in data, on top of the fields of
 * ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class GetJurisdictionBeanNew extends ExecuteBaseBean {

    public List<JurisdictionBean> data;
}
