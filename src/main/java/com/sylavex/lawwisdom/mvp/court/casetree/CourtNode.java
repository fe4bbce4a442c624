package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.mvp.court.casetree.bean.LayoutItem;

/**
 * A court or department of the court tree. abbreviate holds its type as text ("1" court, "2"
 * department); superName is the name of the court a department belongs to.
 */
public abstract class CourtNode implements LayoutItem {
    private final String name;
    private String courtId;
    private String courtGrade;
    private String abbreviate;
    private String superName;

    protected CourtNode(String name) {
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

    public String getSuperName() {
        return superName;
    }

    public void setSuperName(String superName) {
        this.superName = superName;
    }
}
