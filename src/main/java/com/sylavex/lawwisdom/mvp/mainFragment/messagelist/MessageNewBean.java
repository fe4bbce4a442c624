/*
 * Holds one page of chats, each with its sender, court, last message, send time and unread count.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagelist;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * A page of the user's chats with unread messages: per sender the last message, its time and the
 * number of unread ones.
 */
public class MessageNewBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageIndex;
        /**
         * Kept as an int next to pageIndex, and it goes with the page rather than with any single
         * chat.
         */
        private int last;
        private List<ListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getLast() {
            return last;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String fromId;
            private String fromName;
            private String courtName;
            private String content;
            private String sendTime;
            /**
             * An int that stays 0 when the response leaves it out. MessageListAdapter hides the
             * badge in that case.
             */
            private int unReadCount;

            public String getFromId() {
                return fromId;
            }

            public String getFromName() {
                return fromName;
            }

            public String getCourtName() {
                return courtName;
            }

            public String getContent() {
                return content;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getUnReadCount() {
                return unReadCount;
            }
        }
    }
}
