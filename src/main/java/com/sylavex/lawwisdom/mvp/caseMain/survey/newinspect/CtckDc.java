/*
 * Holds one survey record. Every field is a String and is read and written only through getter and
 * setter pairs, with no checks or conversion. Flags such as sfyjg, sfycc and autoperform use the
 * string "1" for yes. vpath and performattachment each hold several paths joined by commas, so
 * callers split and join them. Amounts, dates and coordinates are also stored as plain text.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

/**
 * A property survey record (财产调查 / 查扣): whom (bdcr / bdcrxm), where, which assisting unit kind, why, what was found and whether it was controlled; the request saving it.
 */
public class CtckDc {
    /** record id */
    private String lsh;
    /** case id */
    private String ahdm;
    /** case number */
    private String anhao;
    /** person surveyed (number) */
    private String bdcr;
    /** person surveyed */
    private String bdcrxm;
    /** survey place */
    private String dcdd;
    /** survey date yyyyMMdd */
    private String dcsj;
    /** kind of assisting unit */
    private String xzdwlb;
    /** why */
    private String xzdcyy;
    /** what was surveyed */
    private String dcnr;
    /** "1" something found */
    private String sfyjg;
    /** what was found */
    private String dcjgnr;
    /** "1" controlled */
    private String sfycc;
    /** "1" paid voluntarily */
    private String autoperform;
    /** amount paid */
    private String performcount;
    /** how it was paid */
    private String performtype;
    /** payment attachments, comma separated */
    private String performattachment;
    /** attachments, comma separated */
    private String vpath;
    /**
     * position, lat and lng are kept as text; nothing here parses them or checks them as numbers.
     */
    private String position;
    private String lat;
    private String lng;
    /** device number */
    private String sbhm;

    /**
     * Null until set; no field has a default.
     */
    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getAhdm() {
        return ahdm;
    }

    public void setAhdm(String ahdm) {
        this.ahdm = ahdm;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getBdcr() {
        return bdcr;
    }

    public void setBdcr(String bdcr) {
        this.bdcr = bdcr;
    }

    public String getBdcrxm() {
        return bdcrxm;
    }

    public void setBdcrxm(String bdcrxm) {
        this.bdcrxm = bdcrxm;
    }

    public String getDcdd() {
        return dcdd;
    }

    public void setDcdd(String dcdd) {
        this.dcdd = dcdd;
    }

    public String getDcsj() {
        return dcsj;
    }

    /**
     * Stored as given; nothing checks the yyyyMMdd form, so any text is accepted.
     */
    public void setDcsj(String dcsj) {
        this.dcsj = dcsj;
    }

    public String getXzdwlb() {
        return xzdwlb;
    }

    /**
     * The unit kind is stored as text with no list of allowed values here.
     */
    public void setXzdwlb(String xzdwlb) {
        this.xzdwlb = xzdwlb;
    }

    public String getXzdcyy() {
        return xzdcyy;
    }

    public void setXzdcyy(String xzdcyy) {
        this.xzdcyy = xzdcyy;
    }

    public String getDcnr() {
        return dcnr;
    }

    public void setDcnr(String dcnr) {
        this.dcnr = dcnr;
    }

    public String getSfyjg() {
        return sfyjg;
    }

    /**
     * Accepts any string; only "1" carries the meaning documented on the field.
     */
    public void setSfyjg(String sfyjg) {
        this.sfyjg = sfyjg;
    }

    public String getDcjgnr() {
        return dcjgnr;
    }

    public void setDcjgnr(String dcjgnr) {
        this.dcjgnr = dcjgnr;
    }

    public String getSfycc() {
        return sfycc;
    }

    /**
     * Like sfyjg: any string is kept, and "1" is the documented yes.
     */
    public void setSfycc(String sfycc) {
        this.sfycc = sfycc;
    }

    public String getAutoperform() {
        return autoperform;
    }

    /**
     * Any string is kept; "1" marks voluntary payment.
     */
    public void setAutoperform(String autoperform) {
        this.autoperform = autoperform;
    }

    public String getPerformcount() {
        return performcount;
    }

    /**
     * The amount stays text, so "12.50" is kept exactly as typed and no arithmetic happens here.
     */
    public void setPerformcount(String performcount) {
        this.performcount = performcount;
    }

    public String getPerformtype() {
        return performtype;
    }

    public void setPerformtype(String performtype) {
        this.performtype = performtype;
    }

    public String getPerformattachment() {
        return performattachment;
    }

    /**
     * One string holds all payment attachments, such as "a.jpg,b.jpg"; adding one means writing
     * the whole joined string again.
     */
    public void setPerformattachment(String performattachment) {
        this.performattachment = performattachment;
    }

    public String getVpath() {
        return vpath;
    }

    /**
     * Same comma-joined form as performattachment, for the record's own attachments.
     */
    public void setVpath(String vpath) {
        this.vpath = vpath;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Coordinates pass through as text, so their precision is whatever the caller supplies.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSbhm() {
        return sbhm;
    }

    /**
     * The device number is stored unchecked.
     */
    public void setSbhm(String sbhm) {
        this.sbhm = sbhm;
    }
}
