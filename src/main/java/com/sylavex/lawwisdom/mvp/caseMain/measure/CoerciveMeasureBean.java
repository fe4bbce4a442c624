package com.sylavex.lawwisdom.mvp.caseMain.measure;

import java.util.List;

/**
 * A coercive measure (强制措施) of a case: its kind (type 1 summons warrant 拘传, 2 fine 罚款, 3 detention 拘留, 4 criminal referral 移送追究刑事责任), the person, dates, reason, the executing unit and its attachments.
 */
public class CoerciveMeasureBean {
    public String id;
    public String type;
    /** person */
    public String xgr;
    /** the person's procedural position */
    public String xgrfldw;
    /** the person's ID number */
    public String xgrzjhm;
    public String personType;
    /** start date */
    public String ksrq;
    /** end date */
    public String jsrq;
    /** days of detention */
    public String tianshu;
    /** fine amount */
    public String jine;
    /** reason */
    public String yuanyin;
    /** executing unit */
    public String zxdw;
    /** place */
    public String weizhi;
    /** address */
    public String didian;
    public String createtime;
    private List<FjBean> fjList;

    public List<FjBean> getFjList() {
        return fjList;
    }

    public static class FjBean {
        private String path;
        /** "Y" on the block chain */
        private String state;

        public String getPath() {
            return path;
        }

        public String getState() {
            return state;
        }
    }
}
