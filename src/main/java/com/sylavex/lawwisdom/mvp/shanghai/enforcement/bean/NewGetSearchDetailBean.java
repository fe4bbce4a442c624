/*
 * Models a GetBaseBean response whose payload is a list of DataBean records, each made of
 * seventeen private string fields behind getter and setter pairs. Unlike the sibling beans with
 * public fields, all access here goes through accessors. getData hands back the stored list
 * reference itself, so a caller that edits the returned list edits this object's state. Nothing is
 * initialized, so the list and every record field stay null until a setter runs.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

public class NewGetSearchDetailBean extends GetBaseBean {

    /**
     * Starts null, so a caller iterating getData() has to handle null as well as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so records can be built without an enclosing NewGetSearchDetailBean;
     * each one is a separate set of seventeen nullable strings.
     */
    public static class DataBean {

        /**
         * Fields are declared alphabetically but the accessors below follow another order, so find
         * a field's getter or setter by name rather than by position.
         */
        private String addtime;
        private String ajbs;
        private String createtime;
        private String datamd5chain;
        private String dr;
        private String dsr;
        private String id;
        private String nscbdw;
        private String position;
        private String qzkq;
        private String qzkqjg;
        private String sbhm;
        private String sftg;
        private String tjrName;
        private String vpath;
        private String zcrsf;
        private String zxqk;

        /**
         * Each accessor only returns or replaces its field, so null and empty strings pass through
         * unchanged in both directions.
         */
        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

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

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDsr() {
            return dsr;
        }

        public void setDsr(String dsr) {
            this.dsr = dsr;
        }

        public String getNscbdw() {
            return nscbdw;
        }

        public void setNscbdw(String nscbdw) {
            this.nscbdw = nscbdw;
        }

        public String getZcrsf() {
            return zcrsf;
        }

        public void setZcrsf(String zcrsf) {
            this.zcrsf = zcrsf;
        }

        public String getQzkq() {
            return qzkq;
        }

        public void setQzkq(String qzkq) {
            this.qzkq = qzkq;
        }

        public String getQzkqjg() {
            return qzkqjg;
        }

        public void setQzkqjg(String qzkqjg) {
            this.qzkqjg = qzkqjg;
        }

        public String getZxqk() {
            return zxqk;
        }

        public void setZxqk(String zxqk) {
            this.zxqk = zxqk;
        }

        public String getDr() {
            return dr;
        }

        public void setDr(String dr) {
            this.dr = dr;
        }

        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
