package com.sylavex.lawwisdom.mvp.login;

/**
 * Area of a Shanghai user (UserInfoBeanShanghai.areaBean).
 */
public class AreaBean {
    public String areaId;
    public String areaName;
}
