/*
 * Adds thirteen public string fields to GetBaseBean, all null until assigned; there are no
 * accessors or checks between callers and the values.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ReleaseMeasureJsonBean extends GetBaseBean {

    public String dsr;
    public String sbhm;
    public String ah;
    public String qbjc;
    public String jckzcslx;
    public String jcqdfs;
    public String bfsyckcc;
    public String jcsy;
    public String vpath;
    public String createtime;
    public String zxqk;

    public String ajbs;

    public String position;

}
