package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of GETDUTYSTATUS: whether the user is on duty (isDuty "1") and the duty period.
 */
public class ExcueOnDutyBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isDuty;
        private String startDate;
        private String endDate;

        public String getIsDuty() {
            return isDuty;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
