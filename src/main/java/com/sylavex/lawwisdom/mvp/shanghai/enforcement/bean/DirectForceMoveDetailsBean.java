/*
 * Holds one detail record beneath the GetBaseBean base type, in the same shape as
 * DeliverDocDetailsBean. The outer class wraps a single DataBean, whose string fields are stored
 * and returned through plain getters and setters without conversion or checks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

//直接强制搬移及恢复原状详情
public class DirectForceMoveDetailsBean extends GetBaseBean {

    /**
     * One record, null until set; callers of getData must handle the null case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be constructed on its own without an outer instance.
     */
    public static class DataBean {

        /**
         * All fields are Strings with no defaults. Unlike DeliverDocDetailsBean there is no
         * createtime field, so only addtime of those two is present here.
         */
        private String id;
        private String position;
        private String qtsj;
        private String bzxr;
        private String bqtr;
        private String jzrsf;
        private String ccclqk;
        private String ajbs;
        private String ah;
        private String vpath;
        private String sbhm;
        private String sftg;
        private String dr;
        private String tjrName;
        private String zxqk;
        private String addtime;
        private String datamd5chain;//md5

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Stored and returned as is; this class never derives or verifies it.
         */
        public String getDatamd5chain() {
            return datamd5chain;
        }

        public void setDatamd5chain(String datamd5chain) {
            this.datamd5chain = datamd5chain;
        }

        public String getSbhm() {
            return sbhm;
        }

        public void setSbhm(String sbhm) {
            this.sbhm = sbhm;
        }

        public String getSftg() {
            return sftg;
        }

        public void setSftg(String sftg) {
            this.sftg = sftg;
        }

        public String getTjrName() {
            return tjrName;
        }

        public void setTjrName(String tjrName) {
            this.tjrName = tjrName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQtsj() {
            return qtsj;
        }

        public void setQtsj(String qtsj) {
            this.qtsj = qtsj;
        }

        public String getBzxr() {
            return bzxr;
        }

        public void setBzxr(String bzxr) {
            this.bzxr = bzxr;
        }

        public String getBqtr() {
            return bqtr;
        }

        public void setBqtr(String bqtr) {
            this.bqtr = bqtr;
        }

        public String getJzrsf() {
            return jzrsf;
        }

        public void setJzrsf(String jzrsf) {
            this.jzrsf = jzrsf;
        }

        public String getCcclqk() {
            return ccclqk;
        }

        public void setCcclqk(String ccclqk) {
            this.ccclqk = ccclqk;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getDr() {
            return dr;
        }

        public void setDr(String dr) {
            this.dr = dr;
        }


        /**
         * vpath is held as a bare string, so any prefixing into a full address is left to the
         * caller, as the list adapter does for its document paths.
         */
        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        /**
         * Like every field here, zxqk has no length or format rule, and both an empty string and
         * null are accepted.
         */
        public String getZxqk() {
            return zxqk;
        }

        public void setZxqk(String zxqk) {
            this.zxqk = zxqk;
        }
    }
}
