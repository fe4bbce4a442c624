/*
 * Wraps a list of DataBean entries above ExecuteBaseBean. Each entry has two String fields and one
 * int, reached through plain getters and setters. Neither class is Parcelable.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class SeparateBean extends ExecuteBaseBean {

    /**
     * Null until setData is called; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String caichan_type;
        private String sort;
        /**
         * An int that stays 0 until setInconDrawable is called.
         */
        private int inconDrawable;

        public int getInconDrawable() {
            return inconDrawable;
        }

        public void setInconDrawable(int inconDrawable) {
            this.inconDrawable = inconDrawable;
        }

        public String getCaichan_type() {
            return caichan_type;
        }

        public void setCaichan_type(String caichan_type) {
            this.caichan_type = caichan_type;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
