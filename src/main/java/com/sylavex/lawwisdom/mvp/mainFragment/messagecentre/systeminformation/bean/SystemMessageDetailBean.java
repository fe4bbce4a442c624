/*
 * Holds one meeting notice in a data object. Its times, state and invitees are all plain strings.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * A meeting notice: the meeting, its time, state and invited people.
 */
public class SystemMessageDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String conferencename;
        private String starttime;
        private String endtime;
        private String state;
        /**
         * Holds all invitees in one string rather than a list, so any splitting is left to the
         * caller.
         */
        private String invitedusers;

        public String getConferencename() {
            return conferencename;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getState() {
            return state;
        }

        public String getInvitedusers() {
            return invitedusers;
        }
    }
}
