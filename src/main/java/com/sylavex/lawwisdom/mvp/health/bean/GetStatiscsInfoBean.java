package com.sylavex.lawwisdom.mvp.health.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * The unit's health statistics of the day (none yet: data is null).
 */
public class GetStatiscsInfoBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HealthStatistics {
    }
}
