package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

/**
 * An organisation of the grid system (province, city, county, town or street office): its id and
 * name.
 */
public class GridAreaListBean {
    public String id;
    public String orgname;
    public String parentid;
}
