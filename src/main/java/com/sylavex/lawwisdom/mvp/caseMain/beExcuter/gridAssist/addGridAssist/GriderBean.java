package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import java.io.Serializable;

/**
 * A grid worker (网格员) found by the grid-worker search and picked for an assistance request;
 * passed between the screens as a Serializable in the "griderBeans" list.
 */
public class GriderBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String mobile;
    /** the grid (网格) the worker looks after */
    private String gridName;
    /** area path of the grid: town, community */
    private String address;

    public GriderBean() {
    }

    public GriderBean(String id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "GriderBean{id='" + id + "', name='" + name + "', mobile='" + mobile + "'}";
    }
}
