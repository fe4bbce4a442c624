package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

/**
 * An administrative area of the grid (province, city, county, town): its id in the grid system,
 * its code (the court code of the area's court for cities and counties) and its name.
 */
public class GridAreaBean {
    private String areaid;
    private String code;
    private String name;
    private String parentid;
    private int grade;

    public String getAreaid() {
        return areaid;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentid() {
        return parentid;
    }

    public int getGrade() {
        return grade;
    }

    /** The spinner of ArrayAdapter shows toString. */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
