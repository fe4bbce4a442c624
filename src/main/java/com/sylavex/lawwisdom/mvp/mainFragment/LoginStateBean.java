package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /cl/hyxstatus/getUserDisplay: data is true when the user cannot take part (msg says why).
 */
public class LoginStateBean extends ExecuteBaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
