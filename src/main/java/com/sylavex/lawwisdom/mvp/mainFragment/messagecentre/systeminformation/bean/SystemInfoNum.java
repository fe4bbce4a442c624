/*
 * Holds the unread count as a string inside a data object, so a caller must parse it before
 * comparing it with zero.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Number of unread system messages.
 */
public class SystemInfoNum extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ifUnread;

        public String getIfUnread() {
            return ifUnread;
        }
    }
}
