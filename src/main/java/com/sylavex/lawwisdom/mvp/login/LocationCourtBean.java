/*
 * Read-only reply bean: the inherited base fields plus one nested DataBean of four court values,
 * each read through a getter and never set by this code.
 */
package com.sylavex.lawwisdom.mvp.login;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /admin/dept/getNearestCourt: the court nearest to the given position.
 */
public class LocationCourtBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * grade is a primitive int, so a reply without it reads as 0.
     */
    public static class DataBean {
        private String courtId;
        private String parentId;
        private String name;
        private int grade;

        public String getCourtId() {
            return courtId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getName() {
            return name;
        }

        public int getGrade() {
            return grade;
        }
    }
}
