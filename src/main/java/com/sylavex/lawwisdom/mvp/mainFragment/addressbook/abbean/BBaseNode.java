package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abbean;

import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib.BLayoutItem;

/**
 * A court or person of the address book tree: name, court id, court grade (a person carries its court
 * code) and abbreviate (the court value, fyry, sent when its children are asked for).
 */
public abstract class BBaseNode implements BLayoutItem {
    private final String name;
    private String courtId;
    private String courtGrade;
    private String abbreviate;

    protected BBaseNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getCourtGrade() {
        return courtGrade;
    }

    public void setCourtGrade(String courtGrade) {
        this.courtGrade = courtGrade;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }
}
