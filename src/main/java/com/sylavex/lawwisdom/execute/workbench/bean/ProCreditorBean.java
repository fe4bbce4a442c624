/*
 * Holds one record as a mutable value object. The outer class extends ExecuteBaseBean and stores a
 * single nested DataBean in data, which is null until setData runs. DataBean carries eighteen
 * private fields. Each field is read and written only by its own getter and setter, with no
 * checks, defaults or links between fields, so setting them in any order gives the same result.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProCreditorBean extends ExecuteBaseBean {
        /**
         * Null on a new instance, so callers that chain getData() into a DataBean getter must set
         * it first or test for null.
         */
        private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This type is distinct from the DataBean classes nested in the other Pro beans, even where
     * the field names match, so one cannot be passed where another is expected. Being static, it
     * needs no outer instance to be created.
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
         * Both deleted and enabled are primitive int, so an unset value reads as 0 and cannot be
         * told apart from an explicit 0. Any int is accepted; no range is enforced.
         */
        private int deleted;
        /**
         * Typed Object, so whatever was assigned comes back unchanged and callers must check its
         * runtime type before using it.
         */
        private Object tenantId;
        private int enabled;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * Stored as a String with no parsing, so any conversion to another type, and handling of
         * empty or malformed text, is left to the caller.
         */
        private String shue;
        private String zhaiwuren;
        private String qitaxinxi;
        private String fujian;
        /**
         * With an unbounded wildcard, callers can read elements only as Object and cannot add
         * anything except null through this type.
         */
        private List<?> xgrs;
        private String newIcon;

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

        public String getShue() {
            return shue;
        }

        public void setShue(String shue) {
            this.shue = shue;
        }

        public String getZhaiwuren() {
            return zhaiwuren;
        }

        public void setZhaiwuren(String zhaiwuren) {
            this.zhaiwuren = zhaiwuren;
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
         * Returns the stored list itself, not a copy, so changes a caller makes to it change this
         * bean.
         */
        public List<?> getXgrs() {
            return xgrs;
        }

        /**
         * Keeps the given reference, so later changes to that list show through getXgrs. Null is
         * stored as is.
         */
        public void setXgrs(List<?> xgrs) {
            this.xgrs = xgrs;
        }
    }
}
