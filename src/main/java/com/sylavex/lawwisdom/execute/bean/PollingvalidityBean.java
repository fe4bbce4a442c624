package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the login validity poll: data "1" when the login was taken over.
 */
public class PollingvalidityBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
