/*
 * Carries one page of the expert question list. data gives the total number of pages and this
 * page's records, and each record summarises one question with its answer and view counts. All
 * values are read through getters only.
 */
package com.sylavex.lawwisdom.db.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 专家问答的问题列表（分页）
 */
public class ExecutiveSpecificationDetailBeanNew extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the total page count, not the record count, so a pager can stop once it has
         * loaded this many pages.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** 一个问题：标题、描述、提问人及其法院、提问时间、解答数、浏览数 */
        public static class RecordsBean implements Serializable {
            private String pkQuestion;
            private String title;
            private String vdescription;
            private String pkUserName;
            private String cropName;
            private String createTime;
            /**
             * Holds only a count of answers, whereas QuestionSearchBean carries the answers
             * themselves.
             */
            private int answerTimes;
            private int browse;

            public String getPkQuestion() {
                return pkQuestion;
            }

            public String getTitle() {
                return title;
            }

            public String getVdescription() {
                return vdescription;
            }

            public String getPkUserName() {
                return pkUserName;
            }

            public String getCropName() {
                return cropName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getAnswerTimes() {
                return answerTimes;
            }

            public int getBrowse() {
                return browse;
            }
        }
    }
}
