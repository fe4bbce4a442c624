/*
 * Holds one record inside a response type that extends ExecuteBaseBean: the outer object carries a
 * single nested DataBean, and DataBean carries that record's identity, audit, flag and descriptive
 * fields. Nothing here computes or checks values. Each accessor either returns a field or
 * overwrites it with its argument, so callers see exactly what was last set, or the Java default
 * if nothing was. The outer data stays null until setData is called.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProLofBean extends ExecuteBaseBean {

    /**
     * Null until setData runs, so code calling getData must handle null before reading any nested
     * field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        // Stores the reference as given, so later changes to the same DataBean object show through
        // getData.
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing ProLofBean instance and then
     * attached with setData.
     */
    public static class DataBean {
        private String id;
        /**
         * ts and tenantId are typed Object, so they hold whatever value is assigned, and a reader
         * must check the runtime type before casting.
         */
        private Object ts;
        private String creatorId;
        private String createTime;
        private String modifierId;
        private String modifyTime;
        /**
         * deleted and enabled are primitives: a record whose setters were never called reads 0 for
         * both rather than null, so a stored 0 cannot be told apart from an unset value.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        private String anhao;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        private String gupiaodaima;
        /**
         * dangujiage and shuliang are kept as String with no parsing, so text such as "12.5" is
         * returned unchanged, non-numeric text is accepted as well, and any arithmetic needs
         * conversion by the caller.
         */
        private String dangujiage;
        private String shuliang;
        private String yihangzhanghao;
        private String qitaxinxi;
        private String fujian;
        private String newIcon;
        /**
         * Wildcard element type: elements come out as Object, and only null can be added through
         * this reference, so the list is normally replaced whole through setXgrs.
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

        public String getGupiaodaima() {
            return gupiaodaima;
        }

        public void setGupiaodaima(String gupiaodaima) {
            this.gupiaodaima = gupiaodaima;
        }

        public String getDangujiage() {
            return dangujiage;
        }

        public void setDangujiage(String dangujiage) {
            this.dangujiage = dangujiage;
        }

        public String getShuliang() {
            return shuliang;
        }

        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }

        public String getYihangzhanghao() {
            return yihangzhanghao;
        }

        public void setYihangzhanghao(String yihangzhanghao) {
            this.yihangzhanghao = yihangzhanghao;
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
            // Keeps the passed list itself without copying, so the caller and this bean share one
            // list and changes through either are seen by both.
            this.xgrs = xgrs;
        }
    }
}
