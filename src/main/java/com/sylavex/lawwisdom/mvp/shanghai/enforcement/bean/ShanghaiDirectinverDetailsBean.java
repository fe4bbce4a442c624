/*
 * Wraps a public list of ShanghaiDirectinverBean records in data on top of GetBaseBean; the list
 * starts null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

public class ShanghaiDirectinverDetailsBean extends GetBaseBean {
    public List<ShanghaiDirectinverBean> data;
}
