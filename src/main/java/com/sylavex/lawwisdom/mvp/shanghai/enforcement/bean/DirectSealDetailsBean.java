/*
 * Carries a list of detail records beneath the GetBaseBean base type. Each DataBean is a set of
 * string fields behind plain getters and setters. Values are stored and returned unchanged, with
 * no conversion, defaults or checks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

//直接查封/扣押/冻结上传详情
public class DirectSealDetailsBean extends GetBaseBean {

    /**
     * Null until set and possibly empty, so check both before reading a record by index.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records need no enclosing bean instance.
     */
    public static class DataBean {

        private String addtime;
        private String ajbs;
        /**
         * Spelled createTime here, while the sibling detail beans use createtime. The accessor is
         * therefore getCreateTime, and code written against those beans will not find
         * getCreatetime on this one.
         */
        private String createTime;
        /**
         * Stored and returned as is; it is never derived or verified in this class.
         */
        private String datamd5chain;
        private String dsr;
        private String id;
        private String position;
        private String sbhm;
        private String sftg;
        private String tjrName;
        /**
         * type is a free string; nothing here limits it to a set of values.
         */
        private String type;
        /**
         * Both vpath and wspath are held here, and either may be null when not set.
         */
        private String vpath;
        private String wspath;
        private String zxqk;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDsr() {
            return dsr;
        }

        public void setDsr(String dsr) {
            this.dsr = dsr;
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


        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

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
    }
}
