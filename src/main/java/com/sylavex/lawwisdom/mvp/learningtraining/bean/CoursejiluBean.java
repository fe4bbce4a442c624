package com.sylavex.lawwisdom.mvp.learningtraining.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Answer of /customer/training/removeAndBackSearchHistory: the user's course search history after the removal.
 */
public class CoursejiluBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
