/*
 * Holds a list of measure options parsed from a reply. Each has a value and a label from the
 * reply. It also has a selected flag and a v_fenge row marker, and both have setters, so a picker
 * can change them after parsing.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /admin/dict/type/writ_measure: the measures a document can be made for.
 */
public class MeasurestypeBean extends ExecuteBaseBean {
    /**
     * This stays null unless the reply sets it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private String label;
        /**
         * selected starts false after parsing unless the reply sets it.
         */
        private boolean selected;
        /**
         * v_fenge is 0 unless set. As in the other option beans, 1 marks the last option of a row,
         * and setV_fenge lets a picker set it after parsing.
         */
        private int v_fenge;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getV_fenge() {
            return v_fenge;
        }

        public void setV_fenge(int v_fenge) {
            this.v_fenge = v_fenge;
        }
    }
}
