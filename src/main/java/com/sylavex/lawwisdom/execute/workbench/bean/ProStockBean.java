/*
 * Holds one record inside an ExecuteBaseBean subtype through a single nested DataBean with
 * identity, audit, flag and descriptive fields. The accessors only assign and return values, with
 * no validation, parsing or copying. The outer data is null until setData is called. Nested object
 * fields start as null and the two int fields start as 0.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProStockBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so readers must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the given reference; the caller and this bean then share the same DataBean.
        this.data = data;
    }

    /**
     * Static nested, so it is created on its own and attached with setData.
     */
    public static class DataBean {
        private String id;
        /**
         * ts and tenantId are typed Object, so any value type fits, and callers must check before
         * casting.
         */
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * int flags read 0 when unset, which is indistinguishable from an explicit 0.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anhao;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * fene and guzhi are kept as String, so numeric text is neither parsed nor range-checked,
         * and any arithmetic needs conversion by the caller.
         */
        private String fene;
        private String guzhi;
        private String suozaiqiye;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * Wildcard list: elements read as Object and only null can be added through this
         * reference.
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

        public String getFene() {
            return fene;
        }

        public void setFene(String fene) {
            this.fene = fene;
        }

        public String getGuzhi() {
            return guzhi;
        }

        public void setGuzhi(String guzhi) {
            this.guzhi = guzhi;
        }

        public String getSuozaiqiye() {
            return suozaiqiye;
        }

        public void setSuozaiqiye(String suozaiqiye) {
            this.suozaiqiye = suozaiqiye;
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

        public List<?> getXgrs() {
            return xgrs;
        }

        public void setXgrs(List<?> xgrs) {
            // Keeps the passed list itself, with no copy.
            this.xgrs = xgrs;
        }
    }
}
