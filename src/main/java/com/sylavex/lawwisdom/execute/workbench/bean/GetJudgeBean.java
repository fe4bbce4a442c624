/*
 * Response model with getters only. Its data is a list of entries, each holding id, ajbs, ah,
 * measuretype and measurename strings.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 进行中的外勤（执法记录）：记录 id、案件与执行措施
 */
public class GetJudgeBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String ajbs;
        private String ah;
        /**
         * Spelled in all lowercase, unlike measureType and measureName in
         * ExecutForensicDatailsBean, so code moving values between the two types has to map each
         * field by hand.
         */
        private String measuretype;
        private String measurename;

        public String getId() {
            return id;
        }

        public String getAjbs() {
            return ajbs;
        }

        public String getAh() {
            return ah;
        }

        public String getMeasuretype() {
            return measuretype;
        }

        public String getMeasurename() {
            return measurename;
        }
    }
}
