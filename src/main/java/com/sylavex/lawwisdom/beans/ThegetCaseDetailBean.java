package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the case detail request.
 */
public class ThegetCaseDetailBean extends GetBaseBean {

    public CaseDetailBean data;
}
