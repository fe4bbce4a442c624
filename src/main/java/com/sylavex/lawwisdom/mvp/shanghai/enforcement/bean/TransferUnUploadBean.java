/*
 * Seventeen public String fields, all null by default, with no base class or behaviour.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

public class TransferUnUploadBean {

    public String ah;
    public String ajbs;
    public String bz;
    public String zxqk;
    public String hrzh;
    public String sbhm;
    public String wlxzwnr;
    public String ywlxqk;
    /**
     * cghb is the one field here that UnlineTansferDetails.DataBean lacks.
     */
    public String cghb;
    public String position;
    public String vpath;
    public String wnhbyy;
    public String hbje;
    public String hrzhsyr;
    public String hbzh;
    public String bzxr;
    public String hbrq;
}
