/*
 * Holds one judge record of six read-only string and int fields, and nests two reply wrappers on
 * the shared GetBaseBean base: one carrying a list of these records and one carrying a single
 * record.
 */
package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * The judge's current on-site record (案件 and 执行措施) that location reports are filed under; type 0 is bound to a case.
 */
public class JudegRecordBean {
    private String id;
    private String ah;
    private String ajbs;
    /**
     * A primitive int, so a reply that leaves out type cannot be told apart from type 0.
     */
    private int type;
    private String measurename;
    private String measuretype;

    public String getId() {
        return id;
    }

    public String getAh() {
        return ah;
    }

    public String getAjbs() {
        return ajbs;
    }

    public int getType() {
        return type;
    }

    public String getMeasurename() {
        return measurename;
    }

    public String getMeasuretype() {
        return measuretype;
    }

    /**
     * Wraps a list of records; data stays null unless the reply fills it.
     */
    public static class GetJudegeRecordBean extends GetBaseBean {
        private List<JudegRecordBean> data;

        public List<JudegRecordBean> getData() {
            return data;
        }
    }

    /**
     * Wraps a single record, such as the one returned after adding a record.
     */
    public static class GetAddJudegeRecordBean extends GetBaseBean {
        private JudegRecordBean data;

        public JudegRecordBean getData() {
            return data;
        }
    }
}
