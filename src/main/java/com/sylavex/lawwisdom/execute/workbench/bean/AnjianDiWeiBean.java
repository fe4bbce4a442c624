/*
 * Response model whose data is a list of label/value string pairs. There are no setters or
 * constructors, so the fields are filled only by reflective population, such as a JSON parser.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class AnjianDiWeiBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
