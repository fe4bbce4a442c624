package com.sylavex.lawwisdom.db;

/**
 * The user of the legacy (2.0) server as it is stored after login.
 */
public class UserInfoBean {
    public String user_id;
    public String user_PK;
    public String user_Name;
    public String photo_url;
    public String tel;
    public String job;
    public String dept_Name;
    public String unit;
    public String unit_code;
    public int grade;
    public String pkInvitenote;
}
