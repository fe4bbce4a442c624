package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class UpDateCaseStatusBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
