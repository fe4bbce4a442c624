/*
 * Read-only reply bean: the inherited base fields, then a DataBean holding the page count and a
 * list of RecordsBean entries, each a court id and name read by getters and never set by this
 * code.
 */
package com.sylavex.lawwisdom.mvp.login;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/dept/search: one page of courts whose name holds the searched text.
 */
public class SearchDataBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages is a primitive int, so a reply without it reads as 0; records stays null unless
         * the reply fills it, so check it before iterating.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String courtId;
            private String name;

            public String getCourtId() {
                return courtId;
            }

            public String getName() {
                return name;
            }
        }
    }
}
