/*
 * Holds one record as a mutable value object. The outer class extends ExecuteBaseBean and wraps a
 * single nested DataBean in data. DataBean keeps twenty-two private fields. Each field is accessed
 * only through its own getter and setter, which store and return values unchanged. The int type
 * and the String typeName form a pair that the bean does not keep in step, so callers must set
 * both together.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ProIntellectualBean extends ExecuteBaseBean {
        /**
         * Null until setData is called, so getData() must be checked before its fields are read.
         */
        private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it needs no outer instance. Because equals is not overridden, two instances
     * holding the same values are still different objects.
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
         * deleted and enabled are primitive ints that default to 0, so an unset value cannot be
         * distinguished from an explicit 0.
         */
        private int deleted;
        /**
         * Declared as Object, so any value type can be stored, and readers must check the runtime
         * type before casting.
         */
        private Object tenantId;
        private int enabled;
        private String anjianbiaoshi;
        private String caiwusuoyouren;
        /**
         * Set independently of typeName; changing one leaves the other as it was, so a code and a
         * name can disagree unless both are written.
         */
        private int type;
        private String zhengzhaohaoma;
        private String mingcheng;
        private String jiliangdanwei;
        /**
         * shuliang and guzhi are Strings, so they are not parsed or range-checked. Converting them
         * to numbers, and handling empty or malformed text, is up to the caller.
         */
        private String shuliang;
        private String guzhi;
        private String fujian;
        private String newIcon;
        private String typeName;
        /**
         * The wildcard element type lets any list be stored, but elements come back only as
         * Object.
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

        public int getType() {
            return type;
        }

        /**
         * Accepts any int, including negatives, and does not touch typeName.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Writes only the name and leaves the int type unchanged.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getZhengzhaohaoma() {
            return zhengzhaohaoma;
        }

        public void setZhengzhaohaoma(String zhengzhaohaoma) {
            this.zhengzhaohaoma = zhengzhaohaoma;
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

        public String getGuzhi() {
            return guzhi;
        }

        public void setGuzhi(String guzhi) {
            this.guzhi = guzhi;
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
         * Returns the same list object that was stored, so edits through it change this bean.
         */
        public List<?> getXgrs() {
            return xgrs;
        }

        public void setXgrs(List<?> xgrs) {
            this.xgrs = xgrs;
        }
    }
}
