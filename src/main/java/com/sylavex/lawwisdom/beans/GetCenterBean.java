package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of the command centre request: data is the centre's user id (code 1 = none).
 */
public class GetCenterBean extends ExecuteBaseBean {

    public String data;
}
