/*
 * Holds one record as a plain mutable data holder: the outer class, which extends ExecuteBaseBean,
 * wraps a single nested DataBean reached through getData and setData. Every DataBean field is
 * private, with a getter and setter that read or assign it directly, with no checks, copying or
 * conversion. Fields declared as Object accept values of any type, so code reading them must test
 * or cast before use, while the String and int fields are typed. Nothing here computes or
 * validates a value, so any rule about which fields are filled lies with the code that sets them.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class AddCaseNoteBean extends ExecuteBaseBean{
    /**
     * Null until setData is called; getData then returns that same reference, so changes made
     * through it are seen by every holder of this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an outer AddCaseNoteBean and carry
     * no hidden reference to one.
     */
    public static class DataBean {
        private String id;

        /**
         * Typed Object, like several fields below, so the holder accepts any value and getTs
         * returns it uncast.
         */
        private Object ts;

        private String creatorId;

        private String createTime;

        private String modifierId;

        private String modifyTime;

        /**
         * deleted and enabled are primitive ints, so an unset value reads as 0 rather than null,
         * and callers cannot tell a missing value from an explicit zero.
         */
        private int deleted;

        private Object tenantId;

        private int enabled;

        private Object anjianbiaoshi;

        private Object anhao;

        private String caseComment;

        private String filePath;

        private Object judgeId;

        private Object mingcheng;

        private Object commantNum;

        private Object fileNum;

        private Object lianriqi;

        private Object creatorName;

        private Object createIndexMsg;

        /**
         * The getters and setters below pass values straight through; a setter stores its argument
         * as given, including null.
         */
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

        public Object getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(Object anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
        }

        public Object getAnhao() {
            return anhao;
        }

        public void setAnhao(Object anhao) {
            this.anhao = anhao;
        }

        public String getCaseComment() {
            return caseComment;
        }

        public void setCaseComment(String caseComment) {
            this.caseComment = caseComment;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getJudgeId() {
            return judgeId;
        }

        public void setJudgeId(Object judgeId) {
            this.judgeId = judgeId;
        }

        public Object getMingcheng() {
            return mingcheng;
        }

        public void setMingcheng(Object mingcheng) {
            this.mingcheng = mingcheng;
        }

        public Object getCommantNum() {
            return commantNum;
        }

        public void setCommantNum(Object commantNum) {
            this.commantNum = commantNum;
        }

        public Object getFileNum() {
            return fileNum;
        }

        public void setFileNum(Object fileNum) {
            this.fileNum = fileNum;
        }

        public Object getLianriqi() {
            return lianriqi;
        }

        public void setLianriqi(Object lianriqi) {
            this.lianriqi = lianriqi;
        }

        public Object getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(Object creatorName) {
            this.creatorName = creatorName;
        }

        public Object getCreateIndexMsg() {
            return createIndexMsg;
        }

        public void setCreateIndexMsg(Object createIndexMsg) {
            this.createIndexMsg = createIndexMsg;
        }
    }
}
