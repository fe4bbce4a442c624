/*
 * Reply whose only payload is one data string, null until set.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class CluesWenShuBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
