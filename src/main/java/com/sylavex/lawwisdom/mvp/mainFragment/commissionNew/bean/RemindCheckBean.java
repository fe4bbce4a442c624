package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of existsByDate: how many reminders (催办) of the item were already sent today; above 0 means no new reminder now.
 */
public class RemindCheckBean extends ExecuteBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
