/*
 * Holds a list of reasons, each a value string with a selected flag; unlike the other reply items
 * these have setters, so the flag can be toggled in place.
 */
package com.sylavex.lawwisdom.execute.bean;

import java.util.List;

/**
 * Reply of the reasons to choose from.
 */
public class ReasonBean extends ExecuteBaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String value;
        /**
         * Starts false unless the reply sets it.
         */
        private boolean selected;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
