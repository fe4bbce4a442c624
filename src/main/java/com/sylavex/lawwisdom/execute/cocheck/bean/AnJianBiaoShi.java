package com.sylavex.lawwisdom.execute.cocheck.bean;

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
