/*
 * Holds one page of system messages: the page number, the page count and the records. Each record
 * carries a read flag and a selection flag, and both can be changed on the client after loading.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of system messages of one type.
 */
public class SystemMessageListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Compare current with pages to tell whether more pages remain. For example, current 2
         * with pages 3 leaves one more page to load.
         */
        private int current;
        private int pages;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            /** id of what the message is about (supervision, warning list) */
            private String sourceId;
            /**
             * An int here, while SystemTypeBean keeps messageType as a String, so values from the
             * two beans must be converted before comparing.
             */
            private int messageType;
            private String title;
            private String content;
            private String date;
            /** "0" while unread */
            private String isRead;
            /** ticked for a batch action */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getSourceId() {
                return sourceId;
            }

            /**
             * Lets the screen mark a row as read locally, without reloading, by setting any value
             * other than "0".
             */
            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }

            public String getIsRead() {
                return isRead;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Not a server value that is read here: it starts false and changes only through this
             * setter, so the screen can tick rows for a batch action.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
