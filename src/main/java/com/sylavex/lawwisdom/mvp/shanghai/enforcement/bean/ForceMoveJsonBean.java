/*
 * Holds eleven public string fields on top of whatever GetBaseBean supplies; there are no
 * accessors or checks, so callers set and read each value directly.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class ForceMoveJsonBean extends GetBaseBean {
    public String ccclqk;
    public String zxqk;
    public String ah;
    public String jzrsf;
    public String sbhm;
    public String bzxr;
    public String qtsj;
    public String bqtr;
    public String ajbs;
    public String vpath;
    public String position;
}
