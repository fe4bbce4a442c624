/*
 * Lists the courts below a department, each with a department id, a court id and a name, readable
 * through getters only.
 */
package com.sylavex.lawwisdom.mvp.court.casetree.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Reply of GET_CHILDREN_UNLIMITED: the courts below a department.
 */
public class NewCourtBean extends ExecuteBaseBean {
    private List<DataBean> data;

    /**
     * Null when the reply has no data; SelectCourtPresent then substitutes an empty list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deptId;
        private String courtId;
        private String name;

        public String getDeptId() {
            return deptId;
        }

        public String getCourtId() {
            return courtId;
        }

        public String getName() {
            return name;
        }
    }
}
