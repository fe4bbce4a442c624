package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_JURISDICTION_CASE: the courts below a court with their case counts.
 */
public class GetJurisdictionBean extends GetBaseBean {
    public List<JurisdictionBean> data;
}
