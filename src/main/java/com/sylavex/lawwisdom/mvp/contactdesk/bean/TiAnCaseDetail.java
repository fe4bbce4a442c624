/*
 * Holds a nested record as plain mutable fields: the outer object carries one DataBean, which
 * carries scalar fields and a list of FileUploadListBean entries. Every accessor only reads or
 * assigns its field, with no checks, conversion or copying, so whatever a caller or mapper puts in
 * comes back unchanged. Reference fields start as null and int fields as 0 until a setter runs, so
 * readers must allow for both. Several fields are typed Object, so their runtime type depends on
 * what was assigned, and callers must check or cast before use.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Adds a single data slot to whatever ExecuteBaseBean provides; nothing here reads or overrides
 * inherited members.
 */
public class TiAnCaseDetail extends ExecuteBaseBean {

    /**
     * Null until setData runs; getData then returns that same instance, so changes made through it
     * are seen by every holder of the outer object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the slot and getData then returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be built without an outer TiAnCaseDetail; the two are
     * linked only through setData.
     */
    public static class DataBean {

        /**
         * Reference fields such as this one stay null and int fields stay 0 until set, so a 0 read
         * from an int field cannot be told apart from a value that was never assigned.
         */
        private String id;
        /**
         * ts, creatorId, modifierId and tenantId are typed Object, so they hold whatever type was
         * assigned; test with instanceof or cast before using one as a number or text.
         */
        private Object ts;
        private Object creatorId;
        /**
         * createTime and modifyTime are raw strings; no parsing or format check happens here, so
         * ordering or date math is left to the caller.
         */
        private String createTime;
        private Object modifierId;
        private String modifyTime;
        /**
         * deleted and isDeleted, like enabled and isEnabled, are independent fields: setting one
         * never updates the other, so code that reads one flag will not see a value written only
         * to its twin.
         */
        private int deleted;
        private Object tenantId;
        private int enabled;
        /**
         * Stored as an int, so an absent value reads as 0.
         */
        private int laiwenleibie;
        /**
         * laiwenriqi is a String while laiwenriqiTxt is an Object; neither is derived from the
         * other here, so each must be filled separately.
         */
        private String laiwenriqi;
        private Object laiwenriqiTxt;
        private Object laiwenrenxingzhi;
        private Object laiwenrenxingzhiTxt;
        /**
         * laiwenren is a String and laiwenrenname an Object; no code links the two.
         */
        private String laiwenren;
        private Object laiwenrenname;
        private String tianhao;
        private Object banlixingzhi;
        private Object banlixingzhitxt;
        private String laiwentimu;
        private String chengbandanwei;
        private String chengbanfayuan;
        private String chengbanbumen;
        private String chengbanren;
        /**
         * This String and fileUploadList are stored separately; nothing here keeps them
         * consistent.
         */
        private String laiwenwenjian;
        private String beizhu;
        private String fuwen;
        /**
         * shifoubanjie, shifougongkai, banjieriqi and banjieriqiTxt are Object, so each may hold a
         * Boolean, a number, text or null depending on what was assigned.
         */
        private Object shifoubanjie;
        private Object shifougongkai;
        private Object banjieriqi;
        private Object banjieriqiTxt;
        private int isDeleted;
        private int isEnabled;
        /**
         * The three name fields sit beside chengbanbumen, chengbanren and chengbanfayuan but are
         * set independently; nothing fills one from the other.
         */
        private String chengbanbumenname;
        private String chengbanrenname;
        private String chengbanfayuanname;
        /**
         * Kept as text, so comparing or sorting by value is lexical unless the caller converts it.
         */
        private String niandu;
        private Object gid;
        private String laiwenneirong;
        /**
         * Null until setFileUploadList runs, not an empty list, so iteration must check for null
         * first; the list is held by reference, so adding to the returned list changes this bean's
         * content.
         */
        private List<FileUploadListBean> fileUploadList;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getModifierId() {
            return modifierId;
        }

        public void setModifierId(Object modifierId) {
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

        public int getLaiwenleibie() {
            return laiwenleibie;
        }

        public void setLaiwenleibie(int laiwenleibie) {
            this.laiwenleibie = laiwenleibie;
        }

        public String getLaiwenriqi() {
            return laiwenriqi;
        }

        public void setLaiwenriqi(String laiwenriqi) {
            this.laiwenriqi = laiwenriqi;
        }

        public Object getLaiwenriqiTxt() {
            return laiwenriqiTxt;
        }

        public void setLaiwenriqiTxt(Object laiwenriqiTxt) {
            this.laiwenriqiTxt = laiwenriqiTxt;
        }

        public Object getLaiwenrenxingzhi() {
            return laiwenrenxingzhi;
        }

        public void setLaiwenrenxingzhi(Object laiwenrenxingzhi) {
            this.laiwenrenxingzhi = laiwenrenxingzhi;
        }

        public Object getLaiwenrenxingzhiTxt() {
            return laiwenrenxingzhiTxt;
        }

        public void setLaiwenrenxingzhiTxt(Object laiwenrenxingzhiTxt) {
            this.laiwenrenxingzhiTxt = laiwenrenxingzhiTxt;
        }

        public String getLaiwenren() {
            return laiwenren;
        }

        public void setLaiwenren(String laiwenren) {
            this.laiwenren = laiwenren;
        }

        public Object getLaiwenrenname() {
            return laiwenrenname;
        }

        public void setLaiwenrenname(Object laiwenrenname) {
            this.laiwenrenname = laiwenrenname;
        }

        public String getTianhao() {
            return tianhao;
        }

        public void setTianhao(String tianhao) {
            this.tianhao = tianhao;
        }

        public Object getBanlixingzhi() {
            return banlixingzhi;
        }

        public void setBanlixingzhi(Object banlixingzhi) {
            this.banlixingzhi = banlixingzhi;
        }

        public Object getBanlixingzhitxt() {
            return banlixingzhitxt;
        }

        public void setBanlixingzhitxt(Object banlixingzhitxt) {
            this.banlixingzhitxt = banlixingzhitxt;
        }

        public String getLaiwentimu() {
            return laiwentimu;
        }

        public void setLaiwentimu(String laiwentimu) {
            this.laiwentimu = laiwentimu;
        }

        public String getChengbandanwei() {
            return chengbandanwei;
        }

        public void setChengbandanwei(String chengbandanwei) {
            this.chengbandanwei = chengbandanwei;
        }

        public String getChengbanfayuan() {
            return chengbanfayuan;
        }

        public void setChengbanfayuan(String chengbanfayuan) {
            this.chengbanfayuan = chengbanfayuan;
        }

        public String getChengbanbumen() {
            return chengbanbumen;
        }

        public void setChengbanbumen(String chengbanbumen) {
            this.chengbanbumen = chengbanbumen;
        }

        public String getChengbanren() {
            return chengbanren;
        }

        public void setChengbanren(String chengbanren) {
            this.chengbanren = chengbanren;
        }

        public String getLaiwenwenjian() {
            return laiwenwenjian;
        }

        public void setLaiwenwenjian(String laiwenwenjian) {
            this.laiwenwenjian = laiwenwenjian;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getFuwen() {
            return fuwen;
        }

        public void setFuwen(String fuwen) {
            this.fuwen = fuwen;
        }

        public Object getShifoubanjie() {
            return shifoubanjie;
        }

        public void setShifoubanjie(Object shifoubanjie) {
            this.shifoubanjie = shifoubanjie;
        }

        public Object getShifougongkai() {
            return shifougongkai;
        }

        public void setShifougongkai(Object shifougongkai) {
            this.shifougongkai = shifougongkai;
        }

        public Object getBanjieriqi() {
            return banjieriqi;
        }

        public void setBanjieriqi(Object banjieriqi) {
            this.banjieriqi = banjieriqi;
        }

        public Object getBanjieriqiTxt() {
            return banjieriqiTxt;
        }

        public void setBanjieriqiTxt(Object banjieriqiTxt) {
            this.banjieriqiTxt = banjieriqiTxt;
        }

        /**
         * Reads only isDeleted; a value written through setDeleted does not show up here.
         */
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

        public String getChengbanbumenname() {
            return chengbanbumenname;
        }

        public void setChengbanbumenname(String chengbanbumenname) {
            this.chengbanbumenname = chengbanbumenname;
        }

        public String getChengbanrenname() {
            return chengbanrenname;
        }

        public void setChengbanrenname(String chengbanrenname) {
            this.chengbanrenname = chengbanrenname;
        }

        public String getChengbanfayuanname() {
            return chengbanfayuanname;
        }

        public void setChengbanfayuanname(String chengbanfayuanname) {
            this.chengbanfayuanname = chengbanfayuanname;
        }

        public String getNiandu() {
            return niandu;
        }

        public void setNiandu(String niandu) {
            this.niandu = niandu;
        }

        public Object getGid() {
            return gid;
        }

        public void setGid(Object gid) {
            this.gid = gid;
        }

        public String getLaiwenneirong() {
            return laiwenneirong;
        }

        public void setLaiwenneirong(String laiwenneirong) {
            this.laiwenneirong = laiwenneirong;
        }

        /**
         * Returns the stored list itself, or null if it was never set.
         */
        public List<FileUploadListBean> getFileUploadList() {
            return fileUploadList;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to it appear here;
         * passing null clears the field.
         */
        public void setFileUploadList(List<FileUploadListBean> fileUploadList) {
            this.fileUploadList = fileUploadList;
        }

        /**
         * Static nested inside DataBean, so entries can be built alone and added to any DataBean's
         * list; an entry holds no reference back to its owner.
         */
        public static class FileUploadListBean {

            /**
             * Repeats DataBean's id, ts, creator, modifier, tenant, deleted and enabled shape, but
             * these are separate fields with no link between an entry and its parent record.
             */
            private String id;
            private Object ts;
            private Object creatorId;
            private String createTime;
            private Object modifierId;
            private String modifyTime;
            private int deleted;
            private Object tenantId;
            private int enabled;
            /**
             * fileId is an Object while id is a String; they are separate fields and neither is
             * derived from the other.
             */
            private Object fileId;
            /**
             * fileName and filePath are plain strings with no check that the name matches the end
             * of the path.
             */
            private String fileName;
            private String filePath;
            private Object fileType;
            /**
             * bizKey and bizType are plain strings; nothing here ties bizKey to the parent's id.
             */
            private String bizKey;
            private String bizType;
            /**
             * Free text; no set of allowed values is enforced.
             */
            private String status;
            /**
             * md5, fileSize and fileMeta are Object, so fileSize may be any numeric type or text;
             * convert it before doing arithmetic.
             */
            private Object md5;
            private Object fileSize;
            private Object fileMeta;
            /**
             * As in DataBean, isDeleted and isEnabled are not kept in step with deleted and
             * enabled.
             */
            private int isDeleted;
            private int isEnabled;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getModifierId() {
                return modifierId;
            }

            public void setModifierId(Object modifierId) {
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

            public Object getFileId() {
                return fileId;
            }

            public void setFileId(Object fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public Object getFileType() {
                return fileType;
            }

            public void setFileType(Object fileType) {
                this.fileType = fileType;
            }

            public String getBizKey() {
                return bizKey;
            }

            public void setBizKey(String bizKey) {
                this.bizKey = bizKey;
            }

            public String getBizType() {
                return bizType;
            }

            public void setBizType(String bizType) {
                this.bizType = bizType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getMd5() {
                return md5;
            }

            public void setMd5(Object md5) {
                this.md5 = md5;
            }

            public Object getFileSize() {
                return fileSize;
            }

            public void setFileSize(Object fileSize) {
                this.fileSize = fileSize;
            }

            public Object getFileMeta() {
                return fileMeta;
            }

            public void setFileMeta(Object fileMeta) {
                this.fileMeta = fileMeta;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            /**
             * Plain assignment with no range check; any int is accepted, not just 0 or 1.
             */
            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }
        }
    }
}
