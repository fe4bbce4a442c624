package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

/**
 * A judge of a court in the telephone directory: name, department, post and phone (vphone).
 */
public class TeleDicBean {
    private String id;
    private String user_name;
    private String deptname;
    private String post;
    private String vphone;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getPost() {
        return post;
    }

    public String getVphone() {
        return vphone;
    }
}
