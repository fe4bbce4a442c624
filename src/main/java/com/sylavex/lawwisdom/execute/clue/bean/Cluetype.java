/*
 * Reply holding a list of types, each with only a label string; the list is null, not empty, until
 * set.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class Cluetype extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
