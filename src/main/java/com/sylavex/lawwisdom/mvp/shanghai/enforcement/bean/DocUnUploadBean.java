/*
 * Public String fields with no accessors or checks; callers set them directly, and any field left
 * unset stays null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

public class DocUnUploadBean {
    public String position;
    public String sdsj;
    public String ssdr;
    public String sdfs;
    public String qsr;
    public String wsdyy;
    public String zzqk;
    public String ajbs;
    public String ah;
    public String vpath;
    public String dqr;
    public String sbhm;
}
