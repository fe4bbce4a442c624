package com.sylavex.lawwisdom.mvp.news.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * One page of laws and regulations found.
 */
public class LawRegulationBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int current;
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * A law: full title, issuing department, number, dates.
         */
        public static class RecordsBean {
            private String rid;
            private String wholetitle;
            private String dept;
            private String filenum;
            /** issued */
            private String appdate;
            /** in force */
            private String exedate;

            public String getRid() {
                return rid;
            }

            public String getWholetitle() {
                return wholetitle;
            }

            public String getDept() {
                return dept;
            }

            public String getFilenum() {
                return filenum;
            }

            public String getAppdate() {
                return appdate;
            }

            public String getExedate() {
                return exedate;
            }
        }
    }
}
