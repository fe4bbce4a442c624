/*
 * Response whose data is a status string, so the success value has to be compared as text.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 提交协查案件的结果："1" 为成功
 */
public class UpDateCaseStatusBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
