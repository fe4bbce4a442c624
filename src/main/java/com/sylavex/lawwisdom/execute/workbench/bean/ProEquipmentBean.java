/*
 * Holds one record as a mutable value object. The outer class extends ExecuteBaseBean and wraps a
 * single nested DataBean in data. DataBean carries eighteen private fields, each exposed through a
 * getter and setter that copy the value straight in or out. The fields are independent and
 * unvalidated, so whatever text or number is set is what a later get returns, including null and
 * empty strings.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProEquipmentBean extends ExecuteBaseBean {
        /**
         * Null until setData is called, so getData can return null.
         */
        private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own. It keeps the identity-based equals and hashCode
     * inherited from Object, so equal field values do not make two instances equal.
     */
    public static class DataBean {
        private String id;
        private String anhao;
        private Object ts;
        private String creatorId;
        /**
         * Both time fields are plain Strings, and no format is checked, so the exact text passed
         * to the setter is returned unchanged.
         */
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * Primitive int fields default to 0 when never set, so a missing value looks the same as
         * an explicit 0.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        private String mingcheng;
        /**
         * Kept as text rather than a number, so sorting or summing these values means parsing them
         * first. Parsing fails on empty or non-numeric input.
         */
        private String guzhi;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * The wildcard type lets any list be stored, but elements can only be read back as Object.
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

        public String getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(String mingcheng) {
            this.mingcheng = mingcheng;
        }

        public String getGuzhi() {
            return guzhi;
        }

        public void setGuzhi(String guzhi) {
            this.guzhi = guzhi;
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
         * Hands out the stored list reference directly, so callers share it with this bean.
         */
        public List<?> getXgrs() {
            return xgrs;
        }

        /**
         * Stores the caller's list without copying it; later edits to that list are visible here.
         */
        public void setXgrs(List<?> xgrs) {
            this.xgrs = xgrs;
        }
    }
}
