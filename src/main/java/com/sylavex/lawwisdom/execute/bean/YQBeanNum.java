package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the number of public-opinion items to claim.
 */
public class YQBeanNum extends ExecuteBaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
