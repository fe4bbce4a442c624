/*
 * Holds the court tabs as label and value pairs, each with a select flag that marks the chosen
 * tab; TabCourtAdapter reads the label and the flag when drawing.
 */
package com.sylavex.lawwisdom.mvp.news.bean;

/**
 * The outer class has no fields of its own and only groups DataBean.
 */
public class GetCourtTypeBean {

    /**
     * Tabs of the courts above the news lists.
     */
    public static class DataBean {
        private String label;
        private String value;
        /**
         * Starts false; the flag lives on each item, so only one tab is marked as long as the
         * caller clears the previous one when it sets a new one.
         */
        private boolean select;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
