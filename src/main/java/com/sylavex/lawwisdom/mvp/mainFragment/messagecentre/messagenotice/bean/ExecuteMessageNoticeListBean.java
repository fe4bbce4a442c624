/*
 * Holds one page of notices: data gives the current page, the page count and the records, each
 * with an id, theme, time and receive status.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /message/noticeMessage/getListPage: one page of notices received or sent.
 */
public class ExecuteMessageNoticeListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page number and page count are kept as strings, so callers must parse them to compare.
         */
        private String current;
        private String pages;
        private List<RecordsBean> records;

        public String getCurrent() {
            return current;
        }

        public String getPages() {
            return pages;
        }

        /**
         * Null unless records were filled in, so a loop over it needs a null check first.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String emnTheme;
            private String emnTime;
            /** "0" while unread */
            private String emnReceiveStatus;

            public String getId() {
                return id;
            }

            public String getEmnTheme() {
                return emnTheme;
            }

            public String getEmnTime() {
                return emnTime;
            }

            public String getEmnReceiveStatus() {
                return emnReceiveStatus;
            }
        }
    }
}
