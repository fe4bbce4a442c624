/*
 * Holds one note record as a plain mutable value object. The outer class extends ExecuteBaseBean
 * and wraps a single nested DataBean in its data field. DataBean keeps thirteen private fields,
 * each reached only through its own getter and setter pair, with no validation. No method reads
 * another field, so fields can be set in any order and nothing ties one to another.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class NoteDetailsBean extends ExecuteBaseBean {
        /**
         * Stays null until setData is called, so getData().getId() on a fresh instance throws
         * NullPointerException.
         */
        private DataBean data;

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through the result
     * are seen by every holder of this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be built without a wrapper instance and keeps no link back to one. It
     * does not override equals or hashCode, so two instances with the same values still compare
     * unequal.
     */
    public static class DataBean {

        private String id;
        /**
         * Nine of the thirteen fields are typed Object, so they accept any value and callers must
         * check or cast what they read. Only id, caseComment, filePath and createTime are String.
         */
        private Object anjianbiaoshi;
        private String caseComment;
        private String filePath;
        private Object judgeId;
        private Object anhao;
        private Object mingcheng;
        private Object commantNum;
        private Object fileNum;
        /**
         * Kept as raw text with no date parsing, while modifyTime below is an untyped Object, so
         * the two cannot be compared directly.
         */
        private String createTime;
        private Object modifyTime;
        private Object lianriqi;
        private Object creatorName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public void setAnjianbiaoshi(Object anjianbiaoshi) {
            this.anjianbiaoshi = anjianbiaoshi;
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

        public Object getAnhao() {
            return anhao;
        }

        public void setAnhao(Object anhao) {
            this.anhao = anhao;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(Object modifyTime) {
            this.modifyTime = modifyTime;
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
    }
}
