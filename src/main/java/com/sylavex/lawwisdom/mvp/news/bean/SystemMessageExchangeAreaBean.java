/*
 * Maps one page of the user's exchange-area messages: DataBean carries the paging counters and
 * that page's records. Each record keeps its read state, message type and times as strings, so
 * callers compare them as text, for instance isRead with "0" to find the unread rows.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of exchange-area messages to the user (replies, likes, mentions): sender, text, message type
 * ("3" and "4" are notices) and time.
 */
public class SystemMessageExchangeAreaBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counters come as text; for example current "1" with pages "2" leaves one page still
         * to fetch.
         */
        private String current;
        private String pages;
        private String total;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        public String getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * id names the message itself, which is the one to mark read, and differs from
             * sourceId.
             */
            private String id;
            /** the topic the message is about */
            private String sourceId;
            /** "0" while unread */
            private String isRead;
            private String fromName;
            private String content;
            /**
             * The type is text, so it is matched against strings such as "3", not against numbers.
             */
            private String messageType;
            /**
             * createTime and date are two separate strings, neither parsed here; which one is
             * displayed is left to the caller.
             */
            private String createTime;
            private String date;

            public String getId() {
                return id;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getIsRead() {
                return isRead;
            }

            public String getFromName() {
                return fromName;
            }

            public String getContent() {
                return content;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
