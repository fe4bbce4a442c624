package com.sylavex.lawwisdom.mvp.court.casetree;

import com.sylavex.lawwisdom.mvp.court.casetree.bean.LayoutItem;

/**
 * A court of the court tree: its name, id and grade ("1" root, "2" branch, "3" leaf).
 */
public abstract class CourtNode implements LayoutItem {
    private final String name;
    private String courtId;
    private String courtGrade;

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
}
