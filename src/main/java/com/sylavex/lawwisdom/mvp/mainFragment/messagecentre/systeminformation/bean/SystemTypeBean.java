/*
 * Lists the kinds of system message, each with its headline, sender, date, pin flag and unread
 * count. All of these values are strings.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The kinds of system message with their newest message and unread count.
 */
public class SystemTypeBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        /**
         * Held as text, so parse it before matching it against the int messageType of a
         * SystemMessageListBean record.
         */
        private String messageType;
        private String headline;
        private String content;
        private String fromName;
        private String date;
        /** "1" pinned on top */
        private String ifStick;
        /** number of unread messages */
        private String ifUnread;

        public String getType() {
            return type;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getHeadline() {
            return headline;
        }

        public String getContent() {
            return content;
        }

        public String getFromName() {
            return fromName;
        }

        public String getDate() {
            return date;
        }

        public String getIfStick() {
            return ifStick;
        }

        /**
         * The count is text, so parse it before hiding or showing a badge. For example, "0" parses
         * to 0.
         */
        public String getIfUnread() {
            return ifUnread;
        }
    }
}
