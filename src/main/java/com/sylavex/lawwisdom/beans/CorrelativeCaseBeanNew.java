/*
 * Reply listing related cases; each DataBean holds five string values read through getters, with
 * no setters.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import java.util.List;

/**
 * Reply of the cases related to a case.
 */
public class CorrelativeCaseBeanNew extends ExecuteBaseBean {

    private List<DataBean> data;

    /**
     * Hands back the stored list itself, which may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One related case; all five fields are private strings with getters only.
     */
    public static class DataBean {

        private String id;
        private String anjianbiaoshi;
        private String mingcheng;
        private String leixing;
        private String falvdiwei;

        public String getId() {
            return id;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getFalvdiwei() {
            return falvdiwei;
        }
    }
}
