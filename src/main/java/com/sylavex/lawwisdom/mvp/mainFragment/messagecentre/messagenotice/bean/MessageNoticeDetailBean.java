/*
 * Parsed detail of one notice, read only through getters: theme, content, time, sender, attachment
 * paths, the receivers' names and three counts of receivers.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /message/noticeMessage/readAndGet: a notice with its receivers and read counts; emnFile holds the attachment paths joined by commas.
 */
public class MessageNoticeDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String emnTheme;
        private String emnContent;
        private String emnTime;
        private String emnUser;
        /**
         * One string for all attachments, so a caller splits it to get single paths; the bean
         * itself does no splitting.
         */
        private String emnFile;
        private String receiveNames;
        /**
         * The three counts are kept as sent and none is computed here from the others; as
         * primitive ints they read 0 when never set.
         */
        private int total;
        private int readNumber;
        private int unreadNumber;

        public String getEmnTheme() {
            return emnTheme;
        }

        public String getEmnContent() {
            return emnContent;
        }

        public String getEmnTime() {
            return emnTime;
        }

        public String getEmnUser() {
            return emnUser;
        }

        public String getEmnFile() {
            return emnFile;
        }

        public String getReceiveNames() {
            return receiveNames;
        }

        public int getTotal() {
            return total;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public int getUnreadNumber() {
            return unreadNumber;
        }
    }
}
