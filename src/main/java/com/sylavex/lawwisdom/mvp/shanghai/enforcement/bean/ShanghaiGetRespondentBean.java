/*
 * Carries a public ArrayList of ShanghaiGetRespondentDetailBean entries in data, null until
 * assigned.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

public class ShanghaiGetRespondentBean extends GetBaseBean {
    public ArrayList<ShanghaiGetRespondentDetailBean> data;
}
