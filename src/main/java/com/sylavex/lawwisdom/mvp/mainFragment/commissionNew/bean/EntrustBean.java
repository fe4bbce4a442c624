/*
 * Mutable request model reporting how a received commission was handled. The caller sets the
 * commission id, the place text with vlat and vlng, the blStatus flag, the blqk description, the
 * comma-joined attachments and the date. Every field is a String and none is validated here. A
 * date in another format, or a status other than "1" or "2", passes through this class unchanged.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

/**
 * Request of HANDLEENTRUST: the result of a received commission, where it was done and its attachments.
 */
public class EntrustBean {
    private String id;
    /** place */
    private String wzms;
    /**
     * vlat and vlng are kept as strings; nothing here parses them or checks their range.
     */
    private String vlat;
    private String vlng;
    /** "1" done, "2" not done */
    private String blStatus;
    /** what was done */
    private String blqk;
    /** attachments, comma separated */
    private String blFile;
    /** yyyy-MM-dd */
    private String blDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWzms() {
        return wzms;
    }

    public void setWzms(String wzms) {
        this.wzms = wzms;
    }

    public String getVlat() {
        return vlat;
    }

    public void setVlat(String vlat) {
        this.vlat = vlat;
    }

    public String getVlng() {
        return vlng;
    }

    public void setVlng(String vlng) {
        this.vlng = vlng;
    }

    public String getBlStatus() {
        return blStatus;
    }

    public void setBlStatus(String blStatus) {
        this.blStatus = blStatus;
    }

    public String getBlqk() {
        return blqk;
    }

    public void setBlqk(String blqk) {
        this.blqk = blqk;
    }

    public String getBlFile() {
        return blFile;
    }

    public void setBlFile(String blFile) {
        this.blFile = blFile;
    }

    public String getBlDate() {
        return blDate;
    }

    public void setBlDate(String blDate) {
        this.blDate = blDate;
    }
}
