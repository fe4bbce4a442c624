package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean;

import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;

/**
 * A court of the jurisdiction case tree with its case count. abbreviate holds its type as text
 * ("1" court, "2" department); superName is the name of the court a department belongs to.
 */
public abstract class CBaseNode implements SLayoutItem {
    private final String name;
    private String courtId;
    private String courtGrade;
    private String abbreviate;
    private String superName;
    private String count;

    protected CBaseNode(String name) {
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
