/*
 * Models one page of a paged list: data holds the page count, the total record count and the
 * records on the current page. Each record carries its author's id and name, the caseComment text,
 * a creation time and a fileNum and filePath, all as strings.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class CaseNoteDetailsListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pages and total are primitive ints, so a response that leaves them out reads as 0, and a
         * pager that stops at pages then sees nothing to load.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String creatorId;
            private String caseComment;
            private String creatorName;
            private String createTime;
            /**
             * fileNum is held as text, so any numeric use, such as comparing it with zero, needs
             * the caller to parse it first.
             */
            private String fileNum;
            private String filePath;

            public String getId() {
                return id;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getCaseComment() {
                return caseComment;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFileNum() {
                return fileNum;
            }

            public String getFilePath() {
                return filePath;
            }
        }
    }
}
