package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of Constants.GET_CASE_LIST: one page of cases.
 */
public class TheGetCaseListBean extends GetBaseBean {

    public PageBean<CaseBean> data;
}
