/*
 * Carries a list of detail records beneath the GetBaseBean base type. Unlike the single-record
 * detail beans, data here is a List of DataBean. Each DataBean is a set of string fields with
 * plain getters and setters that neither convert nor check values.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

//直接解除查封/扣押/冻结详情
public class DirectReleaseMeasureDetailsBean extends GetBaseBean {

    /**
     * Null until set and possibly empty. Callers that read the first record must check both before
     * indexing, because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the list reference itself, so later changes made through that reference show up in
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can be built without an outer bean instance.
     */
    public static class DataBean {

        /**
         * All fields are Strings without defaults. This record carries both vpath and wspath and
         * spells createtime in lower case, as DeliverDocDetailsBean does, but it has no ah field.
         */
        private String addtime;
        private String ajbs;
        private String position;
        private String createtime;
        private String dsr;
        private String jcsy;
        private String jckzcslx;
        private String jcqdfs;
        private String qbjc;
        private String bfsyckcc;
        private String zxqk;
        private String vpath;
        private String wspath;
        /**
         * Kept as stored; nothing in this class computes or compares it.
         */
        private String datamd5chain;
        private String sbhm;
        private String id;
        private String sftg;
        private String tjrName;

        /**
         * The getters and setters are plain pass-throughs that accept and return null or empty
         * strings unchanged.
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

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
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

        public String getJcsy() {
            return jcsy;
        }

        public void setJcsy(String jcsy) {
            this.jcsy = jcsy;
        }

        public String getJckzcslx() {
            return jckzcslx;
        }

        public void setJckzcslx(String jckzcslx) {
            this.jckzcslx = jckzcslx;
        }

        public String getJcqdfs() {
            return jcqdfs;
        }

        public void setJcqdfs(String jcqdfs) {
            this.jcqdfs = jcqdfs;
        }

        public String getQbjc() {
            return qbjc;
        }

        public void setQbjc(String qbjc) {
            this.qbjc = qbjc;
        }

        public String getBfsyckcc() {
            return bfsyckcc;
        }

        public void setBfsyckcc(String bfsyckcc) {
            this.bfsyckcc = bfsyckcc;
        }

        public String getZxqk() {
            return zxqk;
        }

        public void setZxqk(String zxqk) {
            this.zxqk = zxqk;
        }

        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        /**
         * This class does not distinguish an empty path from a null one, so callers must test
         * both.
         */
        public String getWspath() {
            return wspath;
        }

        public void setWspath(String wspath) {
            this.wspath = wspath;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
