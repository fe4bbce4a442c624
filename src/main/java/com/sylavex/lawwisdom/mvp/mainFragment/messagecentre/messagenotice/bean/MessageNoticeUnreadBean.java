/*
 * Parsed count of the user's unread notices, wrapped in a data part.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /message/noticeMessage/getUnread.
 */
public class MessageNoticeUnreadBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so it reads 0, never null, when the data carried no value.
         */
        private int unreadSize;

        public int getUnreadSize() {
            return unreadSize;
        }
    }
}
