package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * The areas (courts) of the video channel (GET_AREA_LIST). bgColor is the drawable of the area tab
 * and textColor its text colour, both set by the screen.
 */
public class CourtNewsTabBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String courtId;
        private String name;
        private int bgColor;
        private int textColor;

        public DataBean(String courtId, String name, int bgColor, int textColor) {
            this.courtId = courtId;
            this.name = name;
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getName() {
            return name;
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
    }
}
