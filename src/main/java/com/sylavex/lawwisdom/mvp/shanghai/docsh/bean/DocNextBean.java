/*
 * Mutable holder of a token and a set of string fields. Every field is public and also has a
 * getter and setter, so values can be set either way, and all start null.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

public class DocNextBean {

    /**
     * Stored and returned exactly as given; nothing here checks or trims it.
     */
    public String token;

    public String anhao;
    public String site;
    public String lb;
    public String lbmc;
    public String wslb;
    public String wslbmc;
    public String awr;//案外人
    public String zcr;
    public String jsr;//技术人员
    public String bgr;//被告人
    public String sqr;//申请人、原告、上诉人、再审申请人、申请复议人
    public String bzxr;//被执行人
    public String ajbs;//案件标识


    /**
     * Reads the anhao field, but the accessor name differs from the field name, so
     * reflection-based bean tools see this property as "ah", not "anhao".
     */
    public String getAh() {
        return anhao;
    }

    public void setAh(String anhao) {
        this.anhao = anhao;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getLb() {
        return lb;
    }

    public void setLb(String lb) {
        this.lb = lb;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public String getWslb() {
        return wslb;
    }

    public void setWslb(String wslb) {
        this.wslb = wslb;
    }

    public String getWslbmc() {
        return wslbmc;
    }

    public void setWslbmc(String wslbmc) {
        this.wslbmc = wslbmc;
    }

    public String getAwr() {
        return awr;
    }

    public void setAwr(String awr) {
        this.awr = awr;
    }

    public String getZcr() {
        return zcr;
    }

    public void setZcr(String zcr) {
        this.zcr = zcr;
    }

    public String getJsr() {
        return jsr;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
    }

    public String getBgr() {
        return bgr;
    }

    public void setBgr(String bgr) {
        this.bgr = bgr;
    }

    public String getSqr() {
        return sqr;
    }

    public void setSqr(String sqr) {
        this.sqr = sqr;
    }

    public String getBzxr() {
        return bzxr;
    }

    public void setBzxr(String bzxr) {
        this.bzxr = bzxr;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    /**
     * Behaves like the other accessors: a plain read and write of the public field with no checks,
     * so a direct field write is seen here too.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
