/*
 * Holds one delivered-document detail record beneath the GetBaseBean base type. The outer class
 * wraps a single DataBean in data. DataBean is a set of string fields with matching getters and
 * setters that store and return values as given, with no parsing, validation or defaults.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

//文书送达详情
public class DeliverDocDetailsBean extends GetBaseBean {

    /**
     * A single record, not a list as in DirectReleaseMeasureDetailsBean. It stays null until set,
     * so callers of getData must allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing DeliverDocDetailsBean instance; a
     * non-static inner class would need one.
     */
    public static class DataBean {

        /**
         * Every field is a String with no initial value, so any field that is never set reads back
         * as null. Values such as addtime and createtime are kept as text, and any parsing falls
         * to the caller.
         */
        private String id;
        private String position;
        private String sdsj;
        private String ssdr;
        private String sdfs;
        private String addtime;
        private String qsr;
        private String wsdyy;
        private String zzqk;
        private String vpath;
        private String sbhm;
        private String sftg;
        private String dqr;
        private String tjrName;
        private String ajbs;
        private String ah;
        private String createtime;
        private String datamd5chain;//md5

        /**
         * The accessors below are plain pass-throughs: a setter accepts null or empty strings, and
         * the matching getter returns them unchanged.
         */
        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Returned exactly as stored; nothing here computes it or checks it against the other
         * fields.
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

        public String getSdsj() {
            return sdsj;
        }

        public void setSdsj(String sdsj) {
            this.sdsj = sdsj;
        }

        public String getSsdr() {
            return ssdr;
        }

        public void setSsdr(String ssdr) {
            this.ssdr = ssdr;
        }

        public String getSdfs() {
            return sdfs;
        }

        public void setSdfs(String sdfs) {
            this.sdfs = sdfs;
        }

        public String getQsr() {
            return qsr;
        }

        public void setQsr(String qsr) {
            this.qsr = qsr;
        }

        public String getWsdyy() {
            return wsdyy;
        }

        public void setWsdyy(String wsdyy) {
            this.wsdyy = wsdyy;
        }

        public String getZzqk() {
            return zzqk;
        }

        public void setZzqk(String zzqk) {
            this.zzqk = zzqk;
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

        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDqr() {
            return dqr;
        }

        public void setDqr(String dqr) {
            this.dqr = dqr;
        }
    }
}
