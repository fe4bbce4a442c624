/*
 * Holds one record inside an ExecuteBaseBean subtype: the outer object keeps one nested DataBean
 * whose fields carry identity, audit, flags and a set of descriptive strings. Each accessor stores
 * or returns a field exactly as given, with no checks, conversion or copies. The outer data is
 * null until setData is called, and unset nested fields read null, or 0 for the two int fields.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProProspectBean extends ExecuteBaseBean {

    /**
     * Null until setData runs; callers must guard against it before reaching nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Keeps the given reference, so later changes to that DataBean are visible through
        // getData.
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {
        private String id;
        /**
         * ts and tenantId are declared Object, so they accept any value type, and a reader must
         * check the type before casting.
         */
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * Primitive int flags: both read 0 when never set, which cannot be told apart from an
         * explicit 0.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anhao;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * These four descriptive fields are independent Strings; no format is enforced and empty
         * or null values are accepted.
         */
        private String kuangquanmingcheng;
        private String xukezhenghao;
        private String weizhi;
        private String dengjijiguan;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * Wildcard element type means elements come out as Object and only null can be added, so
         * the list is replaced through setXgrs.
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

        public String getKuangquanmingcheng() {
            return kuangquanmingcheng;
        }

        public void setKuangquanmingcheng(String kuangquanmingcheng) {
            this.kuangquanmingcheng = kuangquanmingcheng;
        }

        public String getXukezhenghao() {
            return xukezhenghao;
        }

        public void setXukezhenghao(String xukezhenghao) {
            this.xukezhenghao = xukezhenghao;
        }

        public String getWeizhi() {
            return weizhi;
        }

        public void setWeizhi(String weizhi) {
            this.weizhi = weizhi;
        }

        public String getDengjijiguan() {
            return dengjijiguan;
        }

        public void setDengjijiguan(String dengjijiguan) {
            this.dengjijiguan = dengjijiguan;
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
            // Shares the passed list rather than copying it, so the caller and this bean see the
            // same contents.
            this.xgrs = xgrs;
        }
    }
}
