/*
 * Holds the reply for one question looked up by its id, with data carrying the question's title,
 * description, asker, court, creation time and view count, followed by its answers as nested
 * entries. All fields are private with getters only, so nothing in this class sets them.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 按问题 id 查询的问题与解答
 */
public class QuestionSearchBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pkQuestion;
        private String title;
        private String vdescription;
        private String pkUserName;
        private String cropName;
        private String createTime;
        /**
         * An int, so it reads 0 whenever the field is never filled.
         */
        private int browse;
        /**
         * Stays null when it is never filled, so callers must check it before iterating over the
         * answers.
         */
        private List<QuestionAnswerBean> questionAnswer;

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

        public int getBrowse() {
            return browse;
        }

        public List<QuestionAnswerBean> getQuestionAnswer() {
            return questionAnswer;
        }

        /** 一条解答：内容、解答时间、解答人所在法院 */
        public static class QuestionAnswerBean {
            /**
             * Shares its name with the question's vdescription, but here it holds the text of this
             * answer.
             */
            private String vdescription;
            private String answerTime;
            private String cropName;

            public String getVdescription() {
                return vdescription;
            }

            public String getAnswerTime() {
                return answerTime;
            }

            public String getCropName() {
                return cropName;
            }
        }
    }
}
