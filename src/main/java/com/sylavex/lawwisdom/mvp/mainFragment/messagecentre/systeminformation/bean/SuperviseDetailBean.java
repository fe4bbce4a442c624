/*
 * Holds one response payload: an outer object extending ExecuteBaseBean that carries a single
 * nested DataBean, and that DataBean as a flat set of private fields, each with a getter and a
 * setter. No method does more than read or write its own field, so nothing is validated, converted
 * or derived. No call order is required, and whatever fills the object decides every value.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class SuperviseDetailBean extends ExecuteBaseBean {

    /**
     * The only payload; it has no initializer, so getData returns null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. The int fields start at 0 and
     * the rest start at null, so an unset int cannot be told apart from an explicit 0.
     */
    public static class DataBean {

        private String createTime;
        private String creatorId;
        private String dubanFanWei;
        private String dubanAnHao;
        private String dubanDuiXiang;
        private String dubanDuiXiangName;
        private String dubanFangShi;
        /**
         * One of six int fields, with dubanType, deleted, enabled, isDeleted and isEnabled; if
         * never set, it reads 0, not null.
         */
        private int dubanQiXian;
        private String faqidubanName;
        private String daibanfayuanName;
        private int dubanType;
        private String faqiduban;
        private String daibanfayuan;
        private String id;
        private String dubanId;
        /**
         * Typed Object, so setTenantId accepts any value and callers must check the runtime type
         * before casting.
         */
        private Object tenantId;
        private String modifyTime;
        private String modifierId;
        /**
         * Kept apart from isDeleted; no method copies one into the other, so writing deleted
         * leaves isDeleted unchanged. The same holds for enabled and isEnabled.
         */
        private int deleted;
        private int enabled;
        private String iszhzx;
        private String recursion;

        /**
         * Declared to return Object although recursion is a String and setRecursion accepts only
         * String, so callers need a cast or toString() to use it as text. getPhoneNumber,
         * getIszhzx and getDubanDuiXiang follow the same pattern.
         */
        public Object getRecursion() {
            return recursion;
        }

        public void setRecursion(String recursion) {
            this.recursion = recursion;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Declared after its accessors; in Java a field's position in the class does not limit
         * which methods can use it.
         */
        private String phoneNumber;

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        /**
         * Changed only through setIsDeleted and setIsEnabled; neither setter touches deleted or
         * enabled.
         */
        private int isDeleted;
        private int isEnabled;



        public Object getIszhzx() {
            return iszhzx;
        }

        public void setIszhzx(String iszhzx) {
            this.iszhzx = iszhzx;
        }

        public String getDaibanfayuanName() {
            return daibanfayuanName;
        }

        public void setDaibanfayuanName(String daibanfayuanName) {
            this.daibanfayuanName = daibanfayuanName;
        }

        public String getFaqidubanName() {
            return faqidubanName;
        }

        public void setFaqidubanName(String faqidubanName) {
            this.faqidubanName = faqidubanName;
        }

        /**
         * Object like tenantId; getTs hands back whatever was stored, with no conversion.
         */
        private Object ts;

        public String getDubanId() {
            return dubanId;
        }

        public void setDubanId(String dubanId) {
            this.dubanId = dubanId;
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

        public String getDubanFanWei() {
            return dubanFanWei;
        }

        public void setDubanFanWei(String dubanFanWei) {
            this.dubanFanWei = dubanFanWei;
        }

        public String getDubanAnHao() {
            return dubanAnHao;
        }

        public void setDubanAnHao(String dubanAnHao) {
            this.dubanAnHao = dubanAnHao;
        }

        /**
         * Widens the String field to Object, while getDubanDuiXiangName returns String, so the two
         * values need different handling at the call site.
         */
        public Object getDubanDuiXiang() {
            return dubanDuiXiang;
        }

        public void setDubanDuiXiang(String dubanDuiXiang) {
            this.dubanDuiXiang = dubanDuiXiang;
        }

        public String getDubanDuiXiangName() {
            return dubanDuiXiangName;
        }

        public void setDubanDuiXiangName(String dubanDuiXiangName) {
            this.dubanDuiXiangName = dubanDuiXiangName;
        }

        public String getDubanFangShi() {
            return dubanFangShi;
        }

        public void setDubanFangShi(String dubanFangShi) {
            this.dubanFangShi = dubanFangShi;
        }

        /**
         * Returns the stored int as is, or 0 if setDubanQiXian was never called; no range is
         * checked on either side.
         */
        public int getDubanQiXian() {
            return dubanQiXian;
        }

        public void setDubanQiXian(int dubanQiXian) {
            this.dubanQiXian = dubanQiXian;
        }

        public String getFaqiduban() {
            return faqiduban;
        }

        public void setFaqiduban(String faqiduban) {
            this.faqiduban = faqiduban;
        }

        public String getDaibanfayuan() {
            return daibanfayuan;
        }

        public void setDaibanfayuan(String daibanfayuan) {
            this.daibanfayuan = daibanfayuan;
        }

        /**
         * Like dubanQiXian, any int passed to setDubanType comes back unchanged.
         */
        public int getDubanType() {
            return dubanType;
        }

        public void setDubanType(int dubanType) {
            this.dubanType = dubanType;
        }
    }
}
