package com.sylavex.lawwisdom.mvp.login;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /admin/user/getTelForPwd: data is the phone number stored for the user name.
 */
public class TelForPwdBean extends ExecuteBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
