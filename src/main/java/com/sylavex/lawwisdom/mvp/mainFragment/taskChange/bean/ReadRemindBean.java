/*
 * Holds one reminder record as plain nested data: the outer class wraps a single DataBean whose
 * fields are stored and returned as is through getters and setters, with no checks or conversion.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ReadRemindBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so readers must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * The accessors are named isIsNewRecord and setIsNewRecord, so JavaBeans-style tools see a
         * property called isNewRecord; renaming either changes that property name.
         */
        private boolean isNewRecord;
        private String sourceid;
        /**
         * A String rather than a boolean, so readers compare text; null when never set.
         */
        private String isread;
        private String cbrYd;
        private String cblx;
        private String cbnr;
        private String bcbrxm;
        private String bcbrid;
        /**
         * cbsj and hfsj are longs defaulting to 0 when never set, so a 0 cannot be told apart from
         * an assigned 0.
         */
        private long cbsj;
        /**
         * A separate String beside cbsj; neither is derived from the other, so the two can
         * disagree.
         */
        private String cbsjToChar;
        private String hfnr;
        private String fqrxm;
        private String fqrid;
        private long hfsj;
        private String cbly;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getCbrYd() {
            return cbrYd;
        }

        public void setCbrYd(String cbrYd) {
            this.cbrYd = cbrYd;
        }

        public String getCblx() {
            return cblx;
        }

        public void setCblx(String cblx) {
            this.cblx = cblx;
        }

        public String getCbnr() {
            return cbnr;
        }

        public void setCbnr(String cbnr) {
            this.cbnr = cbnr;
        }

        public String getBcbrxm() {
            return bcbrxm;
        }

        public void setBcbrxm(String bcbrxm) {
            this.bcbrxm = bcbrxm;
        }

        public String getBcbrid() {
            return bcbrid;
        }

        public void setBcbrid(String bcbrid) {
            this.bcbrid = bcbrid;
        }

        /**
         * Returns the raw long with no conversion; cbsjToChar is read separately.
         */
        public long getCbsj() {
            return cbsj;
        }

        public void setCbsj(long cbsj) {
            this.cbsj = cbsj;
        }

        public String getCbsjToChar() {
            return cbsjToChar;
        }

        public void setCbsjToChar(String cbsjToChar) {
            this.cbsjToChar = cbsjToChar;
        }

        public String getHfnr() {
            return hfnr;
        }

        public void setHfnr(String hfnr) {
            this.hfnr = hfnr;
        }

        public String getFqrxm() {
            return fqrxm;
        }

        public void setFqrxm(String fqrxm) {
            this.fqrxm = fqrxm;
        }

        public String getFqrid() {
            return fqrid;
        }

        public void setFqrid(String fqrid) {
            this.fqrid = fqrid;
        }

        /**
         * Returns 0 if never set.
         */
        public long getHfsj() {
            return hfsj;
        }

        public void setHfsj(long hfsj) {
            this.hfsj = hfsj;
        }

        /**
         * Returns null when never set.
         */
        public String getCbly() {
            return cbly;
        }

        public void setCbly(String cbly) {
            this.cbly = cbly;
        }
    }
}
