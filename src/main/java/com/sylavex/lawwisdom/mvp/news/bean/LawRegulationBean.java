/*
 * Maps one page of a law and regulation search: DataBean carries the paging counters as strings
 * and the list of records found. Each record keeps every field as text, dates included, so any
 * sorting or formatting of the dates is done by the caller on those strings.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * A page of laws and regulations found: id (rid), full title, issuing office, effective and issue
 * dates, document number.
 */
public class LawRegulationBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page counters are text; for example current "1" with pages "1" means the whole result
         * fits on one page.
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
             * rid is the record's key; the other fields only describe the law or regulation for
             * display.
             */
            private String rid;
            private String wholetitle;
            private String dept;
            /**
             * exedate and appdate are not parsed here, and no date format is assumed.
             */
            private String exedate;
            private String filenum;
            private String appdate;

            public String getRid() {
                return rid;
            }

            public String getWholetitle() {
                return wholetitle;
            }

            public String getDept() {
                return dept;
            }

            public String getExedate() {
                return exedate;
            }

            public String getFilenum() {
                return filenum;
            }

            public String getAppdate() {
                return appdate;
            }
        }
    }
}
