package com.sylavex.lawwisdom.mvp.court.casetree.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Courts below one court (GET_CHILDREN_UNLIMITED, type 0).
 */
public class NewCourtBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String deptId;
        private String courtId;

        public String getName() {
            return name;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getCourtId() {
            return courtId;
        }
    }
}
