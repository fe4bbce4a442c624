/*
 * Plain holder of a followed court's id, name and type as text, with getters and setters and no
 * logic.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

/**
 * A court followed for news (sent in AttrentionJson).
 */
public class SelectCourtNewBean {
    private String courtId;
    private String courtName;
    /**
     * Text here, unlike the int type of the records in ExeueMessageSearchDataBean.
     */
    private String type;

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
