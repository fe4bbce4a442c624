/*
 * Plain holder of four public String fields plus an isChecked flag that defaults to false.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

public class ShanghaiGetRespondentDetailBean {

    public String haoma;
    public String dizhi;
    public String xingming;
    public String fldw;
    public boolean isChecked;
}
