/*
 * Holds one record as a mutable value object. The outer class extends ExecuteBaseBean and stores a
 * single nested DataBean in data. DataBean carries twenty-five private fields, each written and
 * read only through its own setter and getter with no checks. It holds two separate code-and-name
 * pairs, shiyongtype with shiyongtypeName and zhengjiantype with zhengjiantypeName, and no method
 * keeps either pair consistent.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProLandtenureBean extends ExecuteBaseBean {

        /**
         * Starts null, so getData() on a new instance returns null until setData is called.
         */
        private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class with no reference to the wrapper. It is a different type from the
     * DataBean classes in the other beans, even where the fields match.
     */
    public static class DataBean {
        private String id;
        private String anhao;
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted and enabled are primitive int, so each reads 0 when never set and accepts any
         * int without a range check.
         */
        private int deleted;
        /**
         * Typed Object, so the stored value keeps whatever runtime type it was given, and callers
         * must check that type before casting.
         */
        private Object tenantId;
        private int enabled;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * Primitive int code paired with shiyongtypeName below. When unset it reads as 0, and
         * setting it does not change the name.
         */
        private int shiyongtype;
        private String shiyongtypeName;
        /**
         * Second code-and-name pair, which works like shiyongtype. The int defaults to 0,
         * zhengjiantypeName stays null until it is set, and neither setter updates the other.
         */
        private int zhengjiantype;
        private String zhengjiantypeName;
        private String zhengjianhaoma;
        private String mingcheng;
        private String jiliangdanwei;
        /**
         * shuliang and gujia are Strings, so no numeric parsing or validation happens here. For
         * example, an empty string is stored and returned as is.
         */
        private String shuliang;
        private String gujia;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * With an unbounded wildcard, callers can read elements only as Object.
         */
        private List<?> xgrs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getTs() {
            return ts;
        }

        public void setTs(Object ts) {
            this.ts = ts;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifierId() {
            return modifierId;
        }

        public void setModifierId(String modifierId) {
            this.modifierId = modifierId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getAnhao() {
            return anhao;
        }

        public void setAnhao(String anhao) {
            this.anhao = anhao;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(String anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public String getCaiwusuoyouren() {
            return caiwusuoyouren;
        }

        public void setCaiwusuoyouren(String caiwusuoyouren) {
            this.caiwusuoyouren = caiwusuoyouren;
        }

        public String getZhengjianhaoma() {
            return zhengjianhaoma;
        }

        public void setZhengjianhaoma(String zhengjianhaoma) {
            this.zhengjianhaoma = zhengjianhaoma;
        }

        public String getGujia() {
            return gujia;
        }

        public void setGujia(String gujia) {
            this.gujia = gujia;
        }

        public String getQitaxinxi() {
            return qitaxinxi;
        }

        public void setQitaxinxi(String qitaxinxi) {
            this.qitaxinxi = qitaxinxi;
        }

        public String getFujian() {
            return fujian;
        }

        public void setFujian(String fujian) {
            this.fujian = fujian;
        }

        public String getNewIcon() {
            return newIcon;
        }

        public void setNewIcon(String newIcon) {
            this.newIcon = newIcon;
        }

        /**
         * Returns the stored list reference, not a copy, so callers share it with this bean.
         */
        public List<?> getXgrs() {
            return xgrs;
        }

        /**
         * Keeps the caller's list without copying it; later changes to that list appear through
         * getXgrs.
         */
        public void setXgrs(List<?> xgrs) {
            this.xgrs = xgrs;
        }

        public int getShiyongtype() {
            return shiyongtype;
        }

        /**
         * Updates only the int code; shiyongtypeName keeps its previous value.
         */
        public void setShiyongtype(int shiyongtype) {
            this.shiyongtype = shiyongtype;
        }

        public String getShiyongtypeName() {
            return shiyongtypeName;
        }

        public void setShiyongtypeName(String shiyongtypeName) {
            this.shiyongtypeName = shiyongtypeName;
        }

        public int getZhengjiantype() {
            return zhengjiantype;
        }

        /**
         * Updates only the int code; zhengjiantypeName keeps its previous value.
         */
        public void setZhengjiantype(int zhengjiantype) {
            this.zhengjiantype = zhengjiantype;
        }

        public String getZhengjiantypeName() {
            return zhengjiantypeName;
        }

        /**
         * Writes only the name; zhengjiantype keeps its previous value.
         */
        public void setZhengjiantypeName(String zhengjiantypeName) {
            this.zhengjiantypeName = zhengjiantypeName;
        }

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getJiliangdanwei() {
            return jiliangdanwei;
        }

        public void setJiliangdanwei(String jiliangdanwei) {
            this.jiliangdanwei = jiliangdanwei;
        }

        public String getShuliang() {
            return shuliang;
        }

        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }
    }
}
