/*
 * Public-field holder; its ints default to 0 and its strings to null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

public class DocH5Bean {

    public int lb;
    public String lbmc;
    public int wslb;
    public String wslbmc;
    public String ajbs;
    public String anhao;

}
