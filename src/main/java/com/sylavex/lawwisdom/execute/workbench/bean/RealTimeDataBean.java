/*
 * Wraps a list of name/value pairs in which both sides are Strings and only getters exist.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 实时统计（按日 / 周 / 月）：每项一个中文名称与数值
 */
public class RealTimeDataBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String chinese;
        /**
         * Text, not a number, so a counter or chart that needs a numeric value must parse it.
         */
        private String value;

        public String getChinese() {
            return chinese;
        }

        public String getValue() {
            return value;
        }
    }
}
