/*
 * Response model whose data is a list of entries, each with a title, content text, an integer type
 * and an integer num.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class DynamicBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * type and num are ints, so a missing value reads as 0. Code that branches on type sees an
         * absent type and a real 0 the same way.
         */
        private int type;
        private int num;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getNum() {
            return num;
        }
    }
}
