/*
 * Parsed list of a notice's receivers, each with the user's name, court and read time, read only
 * through getters.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /message/noticeMessage/readStatusList: who has read (or not yet read) a notice.
 */
public class MessageUnreadAndReadBean extends ExecuteBaseBean {
    /**
     * The whole list sits directly under data, with no page count.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String courtName;
        /**
         * Kept as the server's text; the bean neither parses nor formats it.
         */
        private String readTime;

        public String getUserName() {
            return userName;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getReadTime() {
            return readTime;
        }
    }
}
