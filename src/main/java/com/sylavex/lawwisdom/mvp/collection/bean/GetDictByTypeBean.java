/*
 * Response model for a channel's tag list, where each DataBean pairs a shown label with its value
 * and carries mutable display state.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * The second-level tags of a news channel (GET_DICT_BY_TYPE). bgColor is the drawable of the tag and
 * textColor its text colour, both set by the screen.
 */
public class GetDictByTypeBean extends ExecuteBaseBean {
    /**
     * This field has no initializer, so it is null until the parsed answer fills it; check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String value;
        private int bgColor;
        private int textColor;
        /**
         * Selected state of the tag, false by default, so no tag counts as selected until
         * setSelect marks one.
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

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
