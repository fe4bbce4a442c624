package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of the question whether a command line meeting still exists.
 */
public class MessageIsMeetingExistBean extends ExecuteBaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
