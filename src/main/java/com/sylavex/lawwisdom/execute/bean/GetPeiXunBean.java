package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the training provider ("huayu" or other).
 */
public class GetPeiXunBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
