/*
 * Holds a case's ajbs and bh through setters only; nothing in this class reads them back.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

/**
 * 提交协查时的一个案件：案件标识与编号
 */
public class AnJianBiaoShi {
    private String ajbs;
    private String bh;

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }
}
