package com.sylavex.lawwisdom.mvp.health.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * The day's health statistics summed over the units below one, with how many units there are and
 * how many have reported.
 */
public class GetStatisticDataBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends HealthStatistics {
        private int unitCount;
        private int reportedCount;

        public int getUnitCount() {
            return unitCount;
        }

        public int getReportedCount() {
            return reportedCount;
        }
    }
}
