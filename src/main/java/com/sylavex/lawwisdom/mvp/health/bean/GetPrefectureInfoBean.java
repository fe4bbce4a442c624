/*
 * Maps the server's list of subordinate units for the day. Each unit has a code, a name and a
 * reported flag. There are no setters, so values come only from the filled answer.
 */
package com.sylavex.lawwisdom.mvp.health.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import java.util.List;

/**
 * The units below one and whether each has reported today (reported "1").
 */
public class GetPrefectureInfoBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unitCode;
        private String unitName;
        /**
         * Kept as a String, so callers compare it with text rather than as a number.
         */
        private String reported;

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getReported() {
            return reported;
        }
    }
}
