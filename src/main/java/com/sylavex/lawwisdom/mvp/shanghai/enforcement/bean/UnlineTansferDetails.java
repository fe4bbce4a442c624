/*
 * Wraps a single DataBean of 23 private String fields, each reached only through its getter and
 * setter pair. Sixteen of those fields share names with TransferUnUploadBean's public fields.
 * DataBean adds addtime, createtime, datamd5chain, dr, id, sftg and tjrName, while
 * TransferUnUploadBean's cghb has no counterpart here. Nothing here converts between the two
 * types, so moving data across means copying field by field. No accessor copies, trims or
 * validates.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * data stays null until setData runs, so getData().getX() needs a null check on a fresh instance.
 */
public class UnlineTansferDetails extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no interfaces, so unlike ShanghaiGetDirectinBean.ListBean it cannot be written to a
     * Parcel as is.
     */
    public static class DataBean {

        private String ah;
        private String ajbs;
        /**
         * addtime and createtime are separate Strings; nothing here relates them or checks their
         * format.
         */
        private String addtime;
        private String bz;
        private String zxqk;
        private String hrzh;
        private String hbzh;
        private String sbhm;
        private String wlxzwnr;
        private String ywlxqk;
        private String hbrq;
        private String hbje;
        private String bzxr;
        private String wnhbyy;
        private String vpath;
        private String hrzhsyr;
        private String position;
        private String tjrName;
        private String id;
        private String createtime;
        private String dr;
        private String sftg;
        /**
         * Stored as received; no digest is computed or verified in this class.
         */
        private String datamd5chain;

        /**
         * Getters return the stored reference and setters store it as given, so null means never
         * set or explicitly cleared.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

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

        /**
         * tjrName has no counterpart in TransferUnUploadBean.
         */
        public String getTjrName() {
            return tjrName;
        }

        public void setTjrName(String tjrName) {
            this.tjrName = tjrName;
        }


        public String getVpath() {
            return vpath;
        }

        public void setVpath(String vpath) {
            this.vpath = vpath;
        }

        public String getWnhbyy() {
            return wnhbyy;
        }

        public void setWnhbyy(String wnhbyy) {
            this.wnhbyy = wnhbyy;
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

        public String getHbzh() {
            return hbzh;
        }

        public void setHbzh(String hbzh) {
            this.hbzh = hbzh;
        }

        /**
         * hbje is a String, so no numeric parsing or rounding happens here; for example, "100.50"
         * is returned exactly as stored.
         */
        public String getHbje() {
            return hbje;
        }

        public void setHbje(String hbje) {
            this.hbje = hbje;
        }

        public String getYwlxqk() {
            return ywlxqk;
        }

        public void setYwlxqk(String ywlxqk) {
            this.ywlxqk = ywlxqk;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getWlxzwnr() {
            return wlxzwnr;
        }

        public void setWlxzwnr(String wlxzwnr) {
            this.wlxzwnr = wlxzwnr;
        }

        public String getHbrq() {
            return hbrq;
        }

        public void setHbrq(String hbrq) {
            this.hbrq = hbrq;
        }

        public String getHrzhsyr() {
            return hrzhsyr;
        }

        public void setHrzhsyr(String hrzhsyr) {
            this.hrzhsyr = hrzhsyr;
        }

        public String getZxqk() {
            return zxqk;
        }

        public void setZxqk(String zxqk) {
            this.zxqk = zxqk;
        }

        public String getHrzh() {
            return hrzh;
        }

        public void setHrzh(String hrzh) {
            this.hrzh = hrzh;
        }

        public String getDr() {
            return dr;
        }

        public void setDr(String dr) {
            this.dr = dr;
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

        /**
         * Last accessor pair; bzxr, like every field, has no default other than null.
         */
        public String getBzxr() {
            return bzxr;
        }

        public void setBzxr(String bzxr) {
            this.bzxr = bzxr;
        }
    }
}
