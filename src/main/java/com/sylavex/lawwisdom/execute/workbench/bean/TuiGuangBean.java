/*
 * Wraps a list of items, each with six String fields (fengmian, id, title, jumpAddress, type,
 * weidianyingId) that can only be read.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class TuiGuangBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fengmian;
        private String id;
        private String title;
        private String jumpAddress;
        /**
         * A String, so any branching on it compares text; a null or unexpected value matches no
         * branch.
         */
        private String type;
        private String weidianyingId;

        public String getFengmian() {
            return fengmian;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getType() {
            return type;
        }

        public String getWeidianyingId() {
            return weidianyingId;
        }
    }
}
