package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The user's course search history (REMOVEANDBACKSEARCHHISTORY), what is left after removing one or all.
 */
public class CoursejiluBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A search text; isdelete is local state: 1 while the delete buttons show.
     */
    public static class DataBean {
        private String id;
        private String content;
        private int isdelete;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }
    }
}
