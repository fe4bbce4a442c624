/*
 * Wraps ExecuteBaseBean with a list of template records. Each record is a flat set of fields
 * reached through paired getters and setters, with no checks, conversion or derived values.
 * Callers read getData() and then walk each DataBean; nothing here fills, sorts or filters the
 * list.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 上海法律文书自定义模板
 */

public class CustomtemplateBean extends ExecuteBaseBean {

    /**
     * Null until setData is called, so callers that loop over it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record, so it can be built without an outer CustomtemplateBean instance.
     */
    public static class DataBean {

        private String id;
        private Object ts;
        /**
         * Most metadata fields are typed Object, so they accept any value and callers must check
         * the runtime type before casting.
         */
        private Object creatorId;
        private Object createTime;
        private Object modifierId;
        private Object modifyTime;
        /**
         * deleted and isDeleted are separate fields with separate accessors, so setting one leaves
         * the other unchanged; enabled and isEnabled work the same way.
         */
        private Object deleted;
        private Object tenantId;
        private Object enabled;
        private String customWritName;
        /**
         * Typed Object rather than String, unlike customWritName, so code that shows it as text
         * must convert it itself.
         */
        private Object customWritContent;
        private Object isDeleted;
        private Object isEnabled;
        /**
         * Primitive int, so it reads 0 when never set and cannot tell an absent value from zero;
         * ifSystem behaves the same way.
         */
        private int customWritNumber;
        private int ifSystem;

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

        public Object getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(Object creatorId) {
            this.creatorId = creatorId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getModifierId() {
            return modifierId;
        }

        public void setModifierId(Object modifierId) {
            this.modifierId = modifierId;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
        }

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public Object getTenantId() {
            return tenantId;
        }

        public void setTenantId(Object tenantId) {
            this.tenantId = tenantId;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public String getCustomWritName() {
            return customWritName;
        }

        public void setCustomWritName(String customWritName) {
            this.customWritName = customWritName;
        }

        public Object getCustomWritContent() {
            return customWritContent;
        }

        public void setCustomWritContent(Object customWritContent) {
            this.customWritContent = customWritContent;
        }

        /**
         * Named getIsDeleted rather than isDeleted, so bean tools see a property "isDeleted" next
         * to the separate "deleted" property.
         */
        public Object getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(Object isEnabled) {
            this.isEnabled = isEnabled;
        }

        public int getCustomWritNumber() {
            return customWritNumber;
        }

        public void setCustomWritNumber(int customWritNumber) {
            this.customWritNumber = customWritNumber;
        }

        public int getIfSystem() {
            return ifSystem;
        }

        public void setIfSystem(int ifSystem) {
            this.ifSystem = ifSystem;
        }
    }
}
