/*
 * Carries the comment list of one material as a plain list, without paging. Each row has the
 * author name, the text and the creation time, all read-only strings.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /customer/training/listTrainingMaterialComment: the comments (心得) on a material.
 */
public class CourseCommentBean extends ExecuteBaseBean {
    /**
     * Can be null; LearnintrainingWebviewActivity checks for that before copying rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String userName;
        private String content;
        /**
         * Kept as the server's string and shown as is, without parsing.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
