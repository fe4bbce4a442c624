/*
 * Extends GetBaseBean with nine public string fields that callers read and write directly. Here
 * createTime is camel case, unlike the lowercase createtime in neighbouring beans.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

public class SealJsonBean extends GetBaseBean {
    public String dsr;
    public String sbhm;
    public String ah;
    public String type;
    public String vpath;
    public String createTime;
    public String zxqk;
    public String ajbs;
    public String position;
}
