/*
 * Plain data holder for one wenshu record. It holds an id, a BaseInfo, a set of string fields and
 * a long size. Each getter and setter stores or returns the value unchanged, with no checks.
 * toString renders every field on one line.
 */
package com.sylavex.lawwisdom.Base.policeassist;

/**
 * None of the setters validate input. Every field accepts null, and every field starts as null
 * except wenshusize, which starts at 0.
 */
public class WenShu {

    private String id;
    /**
     * This is held by reference, so getBaseInfo returns the same object that was set, and changes
     * made through it are shared.
     */
    private BaseInfo baseInfo;
    private String xuhao_wenshu;
    private String leibie;
    private String mingcheng;
    private String zhizuoren;
    private String zhizuoshijian;
    private String wenjiangeshi;
    private String qianfaren;
    private String qianfariqi;
    private String updatetime;
    private String neirong;
    /**
     * This is a primitive long, so a size that was never set reads as 0 rather than null.
     */
    private long wenshusize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getLeibie() {
        return leibie;
    }

    public void setLeibie(String leibie) {
        this.leibie = leibie;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getZhizuoren() {
        return zhizuoren;
    }

    public void setZhizuoren(String zhizuoren) {
        this.zhizuoren = zhizuoren;
    }

    public String getZhizuoshijian() {
        return zhizuoshijian;
    }

    public void setZhizuoshijian(String zhizuoshijian) {
        this.zhizuoshijian = zhizuoshijian;
    }

    public String getWenjiangeshi() {
        return wenjiangeshi;
    }

    public void setWenjiangeshi(String wenjiangeshi) {
        this.wenjiangeshi = wenjiangeshi;
    }

    public String getQianfaren() {
        return qianfaren;
    }

    public void setQianfaren(String qianfaren) {
        this.qianfaren = qianfaren;
    }

    public String getQianfariqi() {
        return qianfariqi;
    }

    public void setQianfariqi(String qianfariqi) {
        this.qianfariqi = qianfariqi;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getNeirong() {
        return neirong;
    }

    public void setNeirong(String neirong) {
        this.neirong = neirong;
    }


    public String getXuhao_wenshu() {
        return xuhao_wenshu;
    }

    public void setXuhao_wenshu(String xuhao_wenshu) {
        this.xuhao_wenshu = xuhao_wenshu;
    }

    /**
     * A value of 0 can mean either that the size was set to zero or that it was never set; the
     * class does not tell the two apart.
     */
    public long getWenshusize() {
        return wenshusize;
    }

    public void setWenshusize(long wenshusize) {
        this.wenshusize = wenshusize;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes and null fields print as the word null, for
        // example id='null' when the id is unset. neirong is included in full, so the result grows
        // with that content.
        return "WenShu{" +
                "id='" + id + '\'' +
                ", baseInfo=" + baseInfo +
                ", xuhao_wenshu='" + xuhao_wenshu + '\'' +
                ", leibie='" + leibie + '\'' +
                ", mingcheng='" + mingcheng + '\'' +
                ", zhizuoren='" + zhizuoren + '\'' +
                ", zhizuoshijian='" + zhizuoshijian + '\'' +
                ", wenjiangeshi='" + wenjiangeshi + '\'' +
                ", qianfaren='" + qianfaren + '\'' +
                ", qianfariqi='" + qianfariqi + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", neirong='" + neirong + '\'' +
                ", wenshusize=" + wenshusize +
                '}';
    }
}
