/*
 * Response whose data is one bare string, which callers parse where they need a number.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ClueNumBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
