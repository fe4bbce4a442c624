/*
 * Pairs the shared BaseInfo with the detention-specific values of one request. Every value,
 * including the day count, is held as a String and can only be set.
 */
package com.sylavex.lawwisdom.Base.policeassist;

/**
 * Request to the police to carry out a judicial detention.
 */
public class JudicialDetention {
    private BaseInfo baseInfo;
    private String juliujuedingdanwei;
    private String juliuriqi;
    /**
     * A String, so a count that is not a number is not rejected here.
     */
    private String juliutianshu;
    private String yuanyin;

    public void setBaseInfo(BaseInfo baseInfo) { this.baseInfo = baseInfo; }
    public void setJuliujuedingdanwei(String juliujuedingdanwei) { this.juliujuedingdanwei = juliujuedingdanwei; }
    public void setJuliuriqi(String juliuriqi) { this.juliuriqi = juliuriqi; }
    public void setJuliutianshu(String juliutianshu) { this.juliutianshu = juliutianshu; }
    public void setYuanyin(String yuanyin) { this.yuanyin = yuanyin; }
}
