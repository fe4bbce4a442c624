/*
 * Holds one record inside an ExecuteBaseBean subtype: the outer object keeps a single nested
 * DataBean with identity, audit, flag and descriptive fields. The accessors only store and return
 * values, with no validation, conversion or copying. The outer data is null until setData is
 * called. This record adds an int type code next to a separate String name, and the bean does
 * nothing to keep the two in step.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProProductBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so getData callers must check it before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the given reference, so the caller and this wrapper share one DataBean.
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own and then attached to the outer bean.
     */
    public static class DataBean {
        private String id;
        /**
         * ts and tenantId are Object, so any value type can be stored, and readers must check the
         * type before casting.
         */
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted and enabled are int, so an unset record reads 0 and a stored 0 looks the same as
         * an unset value.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anhao;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * zhishichanquantype defaults to 0 when never set; setting it does not update
         * zhishichanquantypeName, so each must be assigned on its own to stay consistent.
         */
        private int zhishichanquantype;
        private String zhishichanquantypeName;
        private String mingcheng;
        /**
         * guzhi and quantity are String, so values pass through as text with no numeric check, and
         * measuringunit is stored independently of quantity.
         */
        private String guzhi;
        private String measuringunit;
        private String quantity;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * Wildcard list: elements read as Object, and only null can be added through this
         * reference, so setXgrs is how its contents change.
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

        public int getZhishichanquantype() {
            return zhishichanquantype;
        }

        public void setZhishichanquantype(int zhishichanquantype) {
            // Any int is accepted, including values that no name corresponds to.
            this.zhishichanquantype = zhishichanquantype;
        }

        public String getZhishichanquantypeName() {
            return zhishichanquantypeName;
        }

        public void setZhishichanquantypeName(String zhishichanquantypeName) {
            this.zhishichanquantypeName = zhishichanquantypeName;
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

        public String getMeasuringunit() {
            return measuringunit;
        }

        public void setMeasuringunit(String measuringunit) {
            this.measuringunit = measuringunit;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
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
            // Stores the list reference without copying it.
            this.xgrs = xgrs;
        }
    }
}
