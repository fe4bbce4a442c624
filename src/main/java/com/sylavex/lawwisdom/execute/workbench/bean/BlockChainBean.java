/*
 * Wraps one nested DataBean in a class extending ExecuteBaseBean, with getData and setData giving
 * direct access to it. DataBean is a mutable holder of strings, ints and Object-typed values, each
 * with a getter and setter that read or assign the field without validation or conversion. Codes
 * such as the state value and the file and upload types are stored as raw values, so mapping them
 * to a meaning is left to the code that reads them. Latitude and longitude are kept as strings, so
 * any arithmetic on them needs parsing first.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class BlockChainBean extends ExecuteBaseBean{
    /**
     * Null until setData is called; the same DataBean reference is stored and handed out, so edits
     * made through getData affect this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{
        private String id;

        private Object ts;

        private String creatorId;

        private String createTime;

        private String modifierId;

        private String modifyTime;

        /**
         * deleted, enabled, fileType and uploadType are primitive ints, so an unset value reads as
         * 0 and cannot be told apart from an explicit 0.
         */
        private int deleted;

        private Object tenantId;

        private int enabled;

        private String anhao;

        private String anjianbiaoshi;

        private int fileType;

        private int uploadType;

        /**
         * Object-typed fields such as this one, ts, tenantId, blockchainTime, blockchainHeight and
         * courtCode accept any value, so readers must check the runtime type before casting.
         */
        private Object iexeNode;

        private String sourceId;

        private Object blockchainTime; //文件上传时间

        /**
         * Held as a String, so a check against the listed codes must use string equality, for
         * example "1".equals(getBlockchainState()), not numeric comparison; the value is null when
         * it was never set.
         */
        private String blockchainState;//区块链状态：0：待上传区块链，1：上传成功，2：上传失败

        private String blockchainUrl;//文件地址

        private String blockchainHash;//区块链信息哈希值

        private String localeName;//上传地点名称

        /**
         * Both coordinates are strings; Double.parseDouble throws NumberFormatException on
         * malformed text and NullPointerException on null, so check them before converting.
         */
        private String localeLatitude;//上传地点纬度

        private String localeLongitude;//上传地点经度

        private String sbhm;//设备号码

        private Object blockchainHeight;//区块高度

        private String description;//描述

        private Object courtCode;//法院代码（唯一

        /**
         * Unlike the camel-case fields, this name uses an underscore, and its accessors keep that
         * spelling as getCreator_name and setCreator_name, so any name-based mapping must match it
         * exactly.
         */
        private String creator_name;

        private String fileTypeName;

        /**
         * The accessors from here on simply return or assign the matching field.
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

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getUploadType() {
            return uploadType;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public Object getIexeNode() {
            return iexeNode;
        }

        public void setIexeNode(Object iexeNode) {
            this.iexeNode = iexeNode;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public Object getBlockchainTime() {
            return blockchainTime;
        }

        /**
         * Stores whatever object is passed, and getBlockchainTime returns it unchanged, so a
         * caller expecting a particular type must cast.
         */
        public void setBlockchainTime(Object blockchainTime) {
            this.blockchainTime = blockchainTime;
        }

        public String getBlockchainState() {
            return blockchainState;
        }

        /**
         * Accepts any string, including values outside the codes listed on the field.
         */
        public void setBlockchainState(String blockchainState) {
            this.blockchainState = blockchainState;
        }

        public String getBlockchainUrl() {
            return blockchainUrl;
        }

        public void setBlockchainUrl(String blockchainUrl) {
            this.blockchainUrl = blockchainUrl;
        }

        public String getBlockchainHash() {
            return blockchainHash;
        }

        public void setBlockchainHash(String blockchainHash) {
            this.blockchainHash = blockchainHash;
        }

        public String getLocaleName() {
            return localeName;
        }

        public void setLocaleName(String localeName) {
            this.localeName = localeName;
        }

        public String getLocaleLatitude() {
            return localeLatitude;
        }

        public void setLocaleLatitude(String localeLatitude) {
            this.localeLatitude = localeLatitude;
        }

        public String getLocaleLongitude() {
            return localeLongitude;
        }

        public void setLocaleLongitude(String localeLongitude) {
            this.localeLongitude = localeLongitude;
        }

        public String getSbhm() {
            return sbhm;
        }

        public void setSbhm(String sbhm) {
            this.sbhm = sbhm;
        }

        public Object getBlockchainHeight() {
            return blockchainHeight;
        }

        public void setBlockchainHeight(Object blockchainHeight) {
            this.blockchainHeight = blockchainHeight;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getCourtCode() {
            return courtCode;
        }

        public void setCourtCode(Object courtCode) {
            this.courtCode = courtCode;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public String getFileTypeName() {
            return fileTypeName;
        }

        public void setFileTypeName(String fileTypeName) {
            this.fileTypeName = fileTypeName;
        }
    }
}
