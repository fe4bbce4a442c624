package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the real-name verification: msg says the result, data how many tries are left.
 */
public class GetRealPersonStatusBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
