/*
 * Holds one page of execution records: data gives the page count, the total and the rows, each row
 * a set of strings for time, content, details, operator, an isMore marker and a file path.
 */
package com.sylavex.lawwisdom.execute.casedetail.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ExecutionRecordBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pages;
        private List<RecordsBean> records;
        /**
         * total and pages come from the reply independently; nothing here derives one from the
         * other or from records.size().
         */
        private int total;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {
            private String operatingTime;
            private String operatingContent;
            private String details;
            private String operator;
            /**
             * A string, not a boolean, so its allowed values are not fixed here.
             */
            private String isMore;
            private String filePath;

            public String getOperatingTime() {
                return operatingTime;
            }

            public String getOperatingContent() {
                return operatingContent;
            }

            public String getDetails() {
                return details;
            }

            public String getOperator() {
                return operator;
            }

            public String getIsMore() {
                return isMore;
            }

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
