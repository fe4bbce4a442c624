package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply whose data is a text, e.g. the address of a web function.
 */
public class DataExecuteBaseBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
