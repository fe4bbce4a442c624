package com.sylavex.lawwisdom.mvp.mainFragment.griderInfoMain;

/**
 * A grid worker (网格员): name, phone, the community and grid, and the organisation.
 */
public class GriderInfoBean {
    private String id;
    private String name;
    private String mobile;
    /** community (社区) */
    private String community;
    private String gridName;
    private String organization;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCommunity() {
        return community;
    }

    public String getGridName() {
        return gridName;
    }

    public String getOrganization() {
        return organization;
    }
}
