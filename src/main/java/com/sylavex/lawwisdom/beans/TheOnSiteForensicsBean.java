/*
 * Wraps the forensic record reply as a list of OnsiteFoorensicsBean entries.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 某案件的现场取证记录
 */
public class TheOnSiteForensicsBean extends GetBaseBean {
    public ArrayList<OnsiteFoorensicsBean> data;
}
