/*
 * Extends GetBaseBean with thirteen public string fields that callers assign and read directly;
 * each starts null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class SearchJsonBean extends GetBaseBean {

    public String zxqk;
    public String dsr;
    public String sbhm;
    public String ah;
    public String type;
    public String createtime;
    public String nscbdw;
    public String zcrsf;
    public String qzkq;
    public String qzkqjg;
    public String vpath;
    public String ajbs;
    public String position;
}
