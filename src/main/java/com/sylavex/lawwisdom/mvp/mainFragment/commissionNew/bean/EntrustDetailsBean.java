/*
 * Holds the details of one entrust record as a plain mutable object graph. An outer wrapper
 * carries a single DataBean, which carries scalar fields and four lists of nested element types:
 * XieBan, EntrustBackBean, HistoryListBean and ExrwlzCbListBean. No method computes anything: each
 * getter returns its stored field and each setter overwrites it, with no validation, copying or
 * null handling. Reference fields stay null and int fields stay 0 until a setter runs, so an unset
 * int cannot be told apart from an explicit 0. Many fields are typed Object, so their runtime type
 * depends on whatever was stored, and readers must check the type before casting.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Adds one member, data, to whatever ExecuteBaseBean declares. The detail payload is reached only
 * through getData, which returns null until setData has stored a value.
 */
public class EntrustDetailsBean extends ExecuteBaseBean {

    /**
     * The whole payload sits behind this single reference, so replacing it through setData swaps
     * every detail field and list at once rather than merging old and new values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes made through the caller's
     * DataBean are visible through getData. Passing null is accepted and makes getData return null
     * again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat carrier for one record's fields and child lists. Fields fall into groups by prefix: the
     * wt and wtfy fields parallel the st and stfy fields (date, coordinates, description, Cbr and
     * ZhzxApp triples), and the bl fields form a third group. Types are not uniform within a
     * group; for example, wtStatus is int while blStatus is String, so each field must be read
     * with its own declared type.
     */
    public static class DataBean {

        private String id;
        /**
         * ts and the bookkeeping fields after it, down to enabled, are typed Object, so this class
         * fixes neither their type nor their format. A reader wanting a number or boolean must
         * test with instanceof before casting, or a ClassCastException results.
         */
        private Object ts;
        private Object creatorId;
        /**
         * createTime, wtDate, stDate and blDate are kept as raw strings. Nothing here parses or
         * checks their format, so sorting or comparing by date needs the caller to parse them
         * first.
         */
        private String createTime;
        private Object modifierId;
        private Object modifyTime;
        private Object deleted;
        private Object tenantId;
        private Object enabled;
        private String wtNumber;
        private String ajbs;
        /**
         * lsh, vlng and vlat are Object, while the wt and st coordinates further down are String,
         * so location values in this record do not share one type.
         */
        private Object lsh;
        private Object vlng;
        private Object vlat;
        private String ah;
        private String entrustedName;
        private String entrustedContent;
        /**
         * The term is a String, not a number or date, so any deadline arithmetic happens after the
         * caller parses it.
         */
        private String entrustedTerm;
        private String wtfy;
        private String wtfyName;
        private String wtDate;
        /**
         * As an int this defaults to 0 when never set, so a missing status reads the same as an
         * explicit 0. The String-typed blStatus instead stays null when missing.
         */
        private int wtStatus;//状态
        /**
         * Coordinates are strings, so map code must parse them. For example,
         * Double.parseDouble("30.5") gives 30.5, while null throws NullPointerException and
         * non-numeric text throws NumberFormatException.
         */
        private String wtLng;//委托法院经纬度
        private String wtLat;//委托法院经纬度
        /**
         * Unlike the coordinate pair above it, this description is Object-typed, so it is read
         * through toString or a checked cast, and toString on null throws.
         */
        private Object wtWzms;//委托法院违章描述
        private String stfy;
        private String stfyName;
        private String stDate;
        private String stFile;
        /**
         * Same String form as wtLng and wtLat, so the same parsing rules and exceptions apply to
         * this pair.
         */
        private String stLng;//受托法院经纬度
        private String stLat;//受托法院经纬度
        private Object stWzms;//受托法院违章描述
        /**
         * stFile and stFileContent are independent strings. Nothing keeps them consistent, so
         * setting one leaves the other unchanged; the same holds for blFile and blFileContent.
         */
        private String stFileContent;//受托法院描述内容
        private String createUserId;
        private String createUserName;
        /**
         * bljg is Object, while its neighbours blDate, blqk, blStatus and blFile are String. Code
         * reading this group cannot treat every bl field alike.
         */
        private Object bljg;
        private String blDate;
        private String blqk;
        private String blStatus;
        private String blFile;
        /**
         * The bl person id and name are Object here, whereas the Cbr id and name fields below are
         * String.
         */
        private Object blrId;
        private Object blrName;
        private String blFileContent;
        private Object wzms;
        private Object score;
        private Object scoreExplain;
        private Object isSync;
        private Object isManual;
        private Object cnt;
        private Object saveDate;
        private Object lzsj;
        /**
         * Typed Object despite the list-style name, so it cannot be iterated without an instanceof
         * List check and a cast.
         */
        private Object entrustUserList;
        private Object wtfyZhzxAppId;
        private Object wtfyZhzxAppName;
        private Object wtfyZhzxAppMobile;
        private Object stfyZhzxAppId;
        private Object stfyZhzxAppName;
        private Object stfyZhzxAppMobile;
        /**
         * The wtfy and stfy Cbr triples are String, while the ZhzxApp triples above them are
         * Object. Code showing either set should not assume the same accessor return type.
         */
        private String wtfyCbrId;
        private String wtfyCbrName;
        private String wtfyCbrMobile;
        private String stfyCbrId;
        private String stfyCbrName;
        private String stfyCbrMobile;
        /**
         * An int read flag that defaults to 0 when unset. It is spelled isRead here, whereas
         * XieBan uses a String field named isread.
         */
        private int isRead;
        /**
         * Stored as text, so arithmetic needs parsing: Integer.parseInt("3") gives 3, while null
         * or non-numeric text throws NumberFormatException.
         */
        private String differDay;//委托到法院超时天数
        /**
         * Typed Object despite the 1/0 values in its comment.
         * Integer.valueOf(1).equals(getIsremind()) is true only if an Integer 1 was stored; a
         * stored String "1" makes it false.
         */
        private Object isremind;//是否催办（是：1、否：0）
        /**
         * The four child lists are held by reference and default to null. Nothing here creates an
         * empty list, so a loop over any of them needs a null check first.
         */
        private List<HistoryListBean> historyList;
        private List<EntrustBackBean> returnList;
        private List<XieBan> xieBanList;
        private List<ExrwlzCbListBean> exrwlzCbList;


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

        public String getWtNumber() {
            return wtNumber;
        }

        public void setWtNumber(String wtNumber) {
            this.wtNumber = wtNumber;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public String getAh() {
            return ah;
        }

        public void setAh(String ah) {
            this.ah = ah;
        }

        public String getEntrustedName() {
            return entrustedName;
        }

        public void setEntrustedName(String entrustedName) {
            this.entrustedName = entrustedName;
        }

        public String getEntrustedContent() {
            return entrustedContent;
        }

        public void setEntrustedContent(String entrustedContent) {
            this.entrustedContent = entrustedContent;
        }

        public String getEntrustedTerm() {
            return entrustedTerm;
        }

        public void setEntrustedTerm(String entrustedTerm) {
            this.entrustedTerm = entrustedTerm;
        }

        public String getWtfy() {
            return wtfy;
        }

        public void setWtfy(String wtfy) {
            this.wtfy = wtfy;
        }

        public String getWtfyName() {
            return wtfyName;
        }

        public void setWtfyName(String wtfyName) {
            this.wtfyName = wtfyName;
        }

        public String getWtDate() {
            return wtDate;
        }

        public void setWtDate(String wtDate) {
            this.wtDate = wtDate;
        }

        public int getWtStatus() {
            return wtStatus;
        }

        /**
         * Any int is accepted. Nothing limits the value to a known set of status codes.
         */
        public void setWtStatus(int wtStatus) {
            this.wtStatus = wtStatus;
        }

        public String getWtLng() {
            return wtLng;
        }

        public void setWtLng(String wtLng) {
            this.wtLng = wtLng;
        }

        public String getWtLat() {
            return wtLat;
        }

        public void setWtLat(String wtLat) {
            this.wtLat = wtLat;
        }

        public Object getWtWzms() {
            return wtWzms;
        }

        public void setWtWzms(Object wtWzms) {
            this.wtWzms = wtWzms;
        }

        public String getStfy() {
            return stfy;
        }

        public void setStfy(String stfy) {
            this.stfy = stfy;
        }

        public String getStfyName() {
            return stfyName;
        }

        public void setStfyName(String stfyName) {
            this.stfyName = stfyName;
        }

        public String getStDate() {
            return stDate;
        }

        public void setStDate(String stDate) {
            this.stDate = stDate;
        }

        public String getStFile() {
            return stFile;
        }

        public void setStFile(String stFile) {
            this.stFile = stFile;
        }

        public String getStLng() {
            return stLng;
        }

        public void setStLng(String stLng) {
            this.stLng = stLng;
        }

        public String getStLat() {
            return stLat;
        }

        public void setStLat(String stLat) {
            this.stLat = stLat;
        }

        public Object getStWzms() {
            return stWzms;
        }

        public void setStWzms(Object stWzms) {
            this.stWzms = stWzms;
        }

        public String getStFileContent() {
            return stFileContent;
        }

        public void setStFileContent(String stFileContent) {
            this.stFileContent = stFileContent;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public Object getBljg() {
            return bljg;
        }

        public void setBljg(Object bljg) {
            this.bljg = bljg;
        }

        public String getBlDate() {
            return blDate;
        }

        public void setBlDate(String blDate) {
            this.blDate = blDate;
        }

        public String getBlqk() {
            return blqk;
        }

        public void setBlqk(String blqk) {
            this.blqk = blqk;
        }

        public String getBlStatus() {
            return blStatus;
        }

        public void setBlStatus(String blStatus) {
            this.blStatus = blStatus;
        }

        public String getBlFile() {
            return blFile;
        }

        public void setBlFile(String blFile) {
            this.blFile = blFile;
        }

        public Object getBlrId() {
            return blrId;
        }

        public void setBlrId(Object blrId) {
            this.blrId = blrId;
        }

        public Object getBlrName() {
            return blrName;
        }

        public void setBlrName(Object blrName) {
            this.blrName = blrName;
        }

        public String getBlFileContent() {
            return blFileContent;
        }

        public void setBlFileContent(String blFileContent) {
            this.blFileContent = blFileContent;
        }

        /**
         * The vlng, vlat, wzms and lsh accessors sit out of declaration order but follow the same
         * plain get and set pattern as the rest.
         */
        public Object getVlng() {
            return vlng;
        }

        public void setVlng(Object vlng) {
            this.vlng = vlng;
        }

        public Object getVlat() {
            return vlat;
        }

        public void setVlat(Object vlat) {
            this.vlat = vlat;
        }

        public Object getWzms() {
            return wzms;
        }

        public void setWzms(Object wzms) {
            this.wzms = wzms;
        }

        public Object getLsh() {
            return lsh;
        }

        public void setLsh(Object lsh) {
            this.lsh = lsh;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getScoreExplain() {
            return scoreExplain;
        }

        public void setScoreExplain(Object scoreExplain) {
            this.scoreExplain = scoreExplain;
        }

        public Object getIsSync() {
            return isSync;
        }

        public void setIsSync(Object isSync) {
            this.isSync = isSync;
        }

        public Object getIsManual() {
            return isManual;
        }

        public void setIsManual(Object isManual) {
            this.isManual = isManual;
        }

        public Object getCnt() {
            return cnt;
        }

        public void setCnt(Object cnt) {
            this.cnt = cnt;
        }

        public Object getSaveDate() {
            return saveDate;
        }

        public void setSaveDate(Object saveDate) {
            this.saveDate = saveDate;
        }

        public Object getLzsj() {
            return lzsj;
        }

        public void setLzsj(Object lzsj) {
            this.lzsj = lzsj;
        }

        public Object getEntrustUserList() {
            return entrustUserList;
        }

        public void setEntrustUserList(Object entrustUserList) {
            this.entrustUserList = entrustUserList;
        }

        public Object getWtfyZhzxAppId() {
            return wtfyZhzxAppId;
        }

        public void setWtfyZhzxAppId(Object wtfyZhzxAppId) {
            this.wtfyZhzxAppId = wtfyZhzxAppId;
        }

        public Object getWtfyZhzxAppName() {
            return wtfyZhzxAppName;
        }

        public void setWtfyZhzxAppName(Object wtfyZhzxAppName) {
            this.wtfyZhzxAppName = wtfyZhzxAppName;
        }

        public Object getWtfyZhzxAppMobile() {
            return wtfyZhzxAppMobile;
        }

        public void setWtfyZhzxAppMobile(Object wtfyZhzxAppMobile) {
            this.wtfyZhzxAppMobile = wtfyZhzxAppMobile;
        }

        public Object getStfyZhzxAppId() {
            return stfyZhzxAppId;
        }

        public void setStfyZhzxAppId(Object stfyZhzxAppId) {
            this.stfyZhzxAppId = stfyZhzxAppId;
        }

        public Object getStfyZhzxAppName() {
            return stfyZhzxAppName;
        }

        public void setStfyZhzxAppName(Object stfyZhzxAppName) {
            this.stfyZhzxAppName = stfyZhzxAppName;
        }

        public Object getStfyZhzxAppMobile() {
            return stfyZhzxAppMobile;
        }

        public void setStfyZhzxAppMobile(Object stfyZhzxAppMobile) {
            this.stfyZhzxAppMobile = stfyZhzxAppMobile;
        }

        public String getWtfyCbrId() {
            return wtfyCbrId;
        }

        public void setWtfyCbrId(String wtfyCbrId) {
            this.wtfyCbrId = wtfyCbrId;
        }

        public String getWtfyCbrName() {
            return wtfyCbrName;
        }

        public void setWtfyCbrName(String wtfyCbrName) {
            this.wtfyCbrName = wtfyCbrName;
        }

        public String getWtfyCbrMobile() {
            return wtfyCbrMobile;
        }

        public void setWtfyCbrMobile(String wtfyCbrMobile) {
            this.wtfyCbrMobile = wtfyCbrMobile;
        }

        public String getStfyCbrId() {
            return stfyCbrId;
        }

        public void setStfyCbrId(String stfyCbrId) {
            this.stfyCbrId = stfyCbrId;
        }

        public String getStfyCbrName() {
            return stfyCbrName;
        }

        public void setStfyCbrName(String stfyCbrName) {
            this.stfyCbrName = stfyCbrName;
        }

        public String getStfyCbrMobile() {
            return stfyCbrMobile;
        }

        public void setStfyCbrMobile(String stfyCbrMobile) {
            this.stfyCbrMobile = stfyCbrMobile;
        }

        public int getIsRead() {
            return isRead;
        }

        /**
         * Overwrites the flag with any int, so values other than 0 and 1 are stored unchanged.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getDifferDay() {
            return differDay;
        }

        public void setDifferDay(String differDay) {
            this.differDay = differDay;
        }

        public Object getIsremind() {
            return isremind;
        }

        /**
         * Accepts any object, so after this call getIsremind may return a different runtime type
         * than before.
         */
        public void setIsremind(Object isremind) {
            this.isremind = isremind;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents. The same applies to the other three list getters.
         */
        public List<HistoryListBean> getHistoryList() {
            return historyList;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show up
         * here. Passing null clears the history.
         */
        public void setHistoryList(List<HistoryListBean> historyList) {
            this.historyList = historyList;
        }

        public List<EntrustBackBean> getReturnList() {
            return returnList;
        }

        /**
         * Element type is EntrustBackBean, whose fields are all String, unlike HistoryListBean
         * held in historyList.
         */
        public void setReturnList(List<EntrustBackBean> returnList) {
            this.returnList = returnList;
        }

        public List<XieBan> getXieBanList() {
            return xieBanList;
        }

        /**
         * Replaces the whole collection of XieBan entries; nothing merges the new entries with
         * existing ones.
         */
        public void setXieBanList(List<XieBan> xieBanList) {
            this.xieBanList = xieBanList;
        }

        public List<ExrwlzCbListBean> getExrwlzCbList() {
            return exrwlzCbList;
        }

        /**
         * Stores the reference without copying, like the other list setters.
         */
        public void setExrwlzCbList(List<ExrwlzCbListBean> exrwlzCbList) {
            this.exrwlzCbList = exrwlzCbList;
        }

        /**
         * One entry of xieBanList. Its state fields isread and revokeStatus hold digit codes as
         * strings, so checks compare text. For example, "1".equals(getIsread()) returns false, not
         * an exception, when the field is null.
         */
        public static class XieBan {//协办法院人员

            private String id;
            private String wtrType;
            private String userId;
            private String userName;
            /**
             * Note the lowercase r and the String type, unlike DataBean's int isRead. The accessor
             * here is getIsread, not getIsRead.
             */
            private String isread;//0--协办法院人员还没有到达委托法院  1--已经到达委托法院
            /**
             * Compare with equals, not ==. Two equal strings built separately need not be the same
             * object, so == can report "2" as different from "2".
             */
            private String revokeStatus;//0--默认撤销状态  1--可以撤销的状态  2--被撤销的状态
            /**
             * Lowercase createtime gives the accessor getCreatetime, unlike getCreateTime in the
             * other beans.
             */
            private String createtime;//创建时间（也是到达委托法院时间）

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWtrType() {
                return wtrType;
            }

            public void setWtrType(String wtrType) {
                this.wtrType = wtrType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns null when the field was never set, so callers comparing it should put the
             * literal first.
             */
            public String getIsread() {
                return isread;
            }

            public void setIsread(String isread) {
                this.isread = isread;
            }

            public String getRevokeStatus() {
                return revokeStatus;
            }

            public void setRevokeStatus(String revokeStatus) {
                this.revokeStatus = revokeStatus;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }

        /**
         * One entry of returnList. Every field is a String, including handType and dr, so the
         * numeric codes in the list below arrive as text and must be parsed or compared as
         * strings. handName and createTime are not described in that list.
         */
        public static class EntrustBackBean {
            /**
             * id : 主键ID
             * wtId : 委托id
             * clrId : 处理人id
             * clrName : 处理人名字
             * useTime : 前端时间格式
             * handType : 处理类型 （1送达规范性文件 2调解 3送达 4查控系统 5家访 6走访 7走访调查情况 8委托反馈 9调解结果 10送达结果 11查封结果 12 随机派发 13 接收自动化委托 14自动化反馈结果）     1准备 2调解 3送达 4查控 5家访 16工作调研 17座谈调研
             * handDetail : 处理结果描述
             * handAttachment : 附件json
             * attachmentConent : 级联展示内容
             * dr : 是否删除
             */

            private String id;
            private String wtId;
            private String clrId;
            private String clrName;
            private String useTime;
            /**
             * Stored as text here but as int in HistoryListBean. Code handling both must convert;
             * for example, Integer.parseInt("12") gives 12.
             */
            private String handType;
            private String handName;
            private String handDetail;
            /**
             * Kept as unparsed text. Nothing in this class decodes it, so the caller parses it
             * each time it needs the attachment entries.
             */
            private String handAttachment;
            /**
             * The accessors are getAttachmentConent and setAttachmentConent, spelled differently
             * from HistoryListBean's getAttachmentContent, so one method name cannot read both
             * types.
             */
            private String attachmentConent;
            /**
             * A String here but Object in HistoryListBean, so a deletion check written for one
             * type does not compile unchanged against the other.
             */
            private String dr;
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWtId() {
                return wtId;
            }

            public void setWtId(String wtId) {
                this.wtId = wtId;
            }

            public String getClrId() {
                return clrId;
            }

            public void setClrId(String clrId) {
                this.clrId = clrId;
            }

            public String getClrName() {
                return clrName;
            }

            public void setClrName(String clrName) {
                this.clrName = clrName;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            /**
             * Returns the raw string; a null or non-numeric value passed to Integer.parseInt
             * throws NumberFormatException.
             */
            public String getHandType() {
                return handType;
            }

            public void setHandType(String handType) {
                this.handType = handType;
            }

            public String getHandName() {
                return handName;
            }

            public void setHandName(String handName) {
                this.handName = handName;
            }

            public String getHandDetail() {
                return handDetail;
            }

            public void setHandDetail(String handDetail) {
                this.handDetail = handDetail;
            }

            public String getHandAttachment() {
                return handAttachment;
            }

            public void setHandAttachment(String handAttachment) {
                this.handAttachment = handAttachment;
            }

            public String getAttachmentConent() {
                return attachmentConent;
            }

            public void setAttachmentConent(String attachmentConent) {
                this.attachmentConent = attachmentConent;
            }

            public String getDr() {
                return dr;
            }

            public void setDr(String dr) {
                this.dr = dr;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One entry of historyList. It shares most field names with EntrustBackBean but not their
         * types: handType is int, and handDetail, handAttachment, attachmentContent and dr are
         * Object. It also carries the same Object-typed bookkeeping fields, ts through enabled, as
         * DataBean.
         */
        public static class HistoryListBean {

            private String id;
            private Object ts;
            private Object creatorId;
            private String createTime;
            private Object modifierId;
            private Object modifyTime;
            private Object deleted;
            private Object tenantId;
            private Object enabled;
            private String wtId;
            private String clrId;
            private String clrName;
            private String useTime;
            /**
             * Defaults to 0 when never set, which cannot be told apart from an explicit 0 type
             * code.
             */
            private int handType;
            private String handName;
            /**
             * Object here but String in EntrustBackBean. To display it, String.valueOf returns the
             * text "null" for a null field instead of throwing.
             */
            private Object handDetail;
            private Object handAttachment;
            /**
             * Spelled attachmentContent, unlike the attachmentConent field of EntrustBackBean.
             */
            private Object attachmentContent;
            private Object dr;
            /**
             * Object-typed like DataBean's isSync, so no boolean or numeric meaning is enforced by
             * this class.
             */
            private Object isSync;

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

            public String getWtId() {
                return wtId;
            }

            public void setWtId(String wtId) {
                this.wtId = wtId;
            }

            public String getClrId() {
                return clrId;
            }

            public void setClrId(String clrId) {
                this.clrId = clrId;
            }

            public String getClrName() {
                return clrName;
            }

            public void setClrName(String clrName) {
                this.clrName = clrName;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public int getHandType() {
                return handType;
            }

            /**
             * Stores any int unchanged; nothing checks it against a known set of codes.
             */
            public void setHandType(int handType) {
                this.handType = handType;
            }

            public String getHandName() {
                return handName;
            }

            public void setHandName(String handName) {
                this.handName = handName;
            }

            public Object getHandDetail() {
                return handDetail;
            }

            public void setHandDetail(Object handDetail) {
                this.handDetail = handDetail;
            }

            public Object getHandAttachment() {
                return handAttachment;
            }

            public void setHandAttachment(Object handAttachment) {
                this.handAttachment = handAttachment;
            }

            public Object getAttachmentContent() {
                return attachmentContent;
            }

            public void setAttachmentContent(Object attachmentContent) {
                this.attachmentContent = attachmentContent;
            }

            public Object getDr() {
                return dr;
            }

            public void setDr(Object dr) {
                this.dr = dr;
            }

            public Object getIsSync() {
                return isSync;
            }

            public void setIsSync(Object isSync) {
                this.isSync = isSync;
            }
        }
        //相关执行人列表
        public static class ExrwlzCbListBean{

            /**
             * Fields of one exrwlzCbList entry. Unlike in the other nested types, creatorId,
             * modifierId and modifyTime are String here, while isRead, cbrYd and cbly are int and
             * read as 0 when never set.
             */
            private String id ;//ID
            private Object ts ;//时间戳
            private String creatorId ;//创建人ID
            private String createTime ;//创建时间
            private String modifierId ;//修改人ID
            private String modifyTime ;//修改时间
            private Object deleted ;//乐观锁
            private Object tenantId ;//租户ID
            private Object enabled ;//启用状态
            private String sourceId ;//来源ID
            /**
             * isRead and cbrYd are separate flags, one for each side. Each changes only through
             * its own setter, so marking one side read leaves the other untouched.
             */
            private int isRead ;//发起人是否已读
            private int cbrYd ;//承办人是否已读
            private String cblx ;//承办类型
            private String cbnr ;//承办内容
            private String bcbrxm ;//被承办人姓名
            private String bcbrid ;//被承办人ID
            private String cbsj ;//承办时间
            /**
             * hfnr and hfsj are independent strings. Nothing ties one to the other, so either can
             * be set while the other stays null.
             */
            private String hfnr ;//恢复内容
            private String fqrxm ;//发起人姓名
            private String fqrid ;//发起人ID
            private String hfsj ;//恢复时间
            /**
             * 0, the value when never set, is outside the codes 1 to 4 listed in the comment, so a
             * switch over those codes reaches its default branch for an unset entry.
             */
            private int cbly ;//承办来源（1 发起 2恢复 3转发 4驳回）
            private Object isSend ;
            private Object cuoshi ;//措施
            /**
             * Object here but String in DataBean, so copying one into the other needs a cast or
             * String.valueOf.
             */
            private Object ah ;//案号
            /**
             * Object despite the 0/1 codes in its comment. An Integer 1 and a String "1" are not
             * equal to each other, so the stored type decides which comparison succeeds.
             */
            private Object blzt ;//处理状态 0:未处理 1:已处理选择执行人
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
            public String getSourceId() {
                return sourceId;
            }
            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }
            /**
             * Returns the int flag directly; an unset flag reads as 0.
             */
            public int getIsRead() {
                return isRead;
            }
            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
            public int getCbrYd() {
                return cbrYd;
            }
            public void setCbrYd(int cbrYd) {
                this.cbrYd = cbrYd;
            }
            public String getCblx() {
                return cblx;
            }
            public void setCblx(String cblx) {
                this.cblx = cblx;
            }
            public String getCbnr() {
                return cbnr;
            }
            public void setCbnr(String cbnr) {
                this.cbnr = cbnr;
            }
            public String getBcbrxm() {
                return bcbrxm;
            }
            public void setBcbrxm(String bcbrxm) {
                this.bcbrxm = bcbrxm;
            }
            public String getBcbrid() {
                return bcbrid;
            }
            public void setBcbrid(String bcbrid) {
                this.bcbrid = bcbrid;
            }
            public String getCbsj() {
                return cbsj;
            }
            public void setCbsj(String cbsj) {
                this.cbsj = cbsj;
            }
            public String getHfnr() {
                return hfnr;
            }
            public void setHfnr(String hfnr) {
                this.hfnr = hfnr;
            }
            public String getFqrxm() {
                return fqrxm;
            }
            public void setFqrxm(String fqrxm) {
                this.fqrxm = fqrxm;
            }
            public String getFqrid() {
                return fqrid;
            }
            public void setFqrid(String fqrid) {
                this.fqrid = fqrid;
            }
            public String getHfsj() {
                return hfsj;
            }
            public void setHfsj(String hfsj) {
                this.hfsj = hfsj;
            }
            /**
             * Returns the raw code with no mapping to a name; callers translate it themselves.
             */
            public int getCbly() {
                return cbly;
            }
            public void setCbly(int cbly) {
                this.cbly = cbly;
            }
            public Object getIsSend() {
                return isSend;
            }
            public void setIsSend(Object isSend) {
                this.isSend = isSend;
            }
            /**
             * Returns whatever object was stored for the measure, with no type guarantee.
             */
            public Object getCuoshi() {
                return cuoshi;
            }
            public void setCuoshi(Object cuoshi) {
                this.cuoshi = cuoshi;
            }
            public Object getAh() {
                return ah;
            }
            public void setAh(Object ah) {
                this.ah = ah;
            }
            public Object getBlzt() {
                return blzt;
            }
            /**
             * Accepts any object, so after this call getBlzt may return a different runtime type
             * than before.
             */
            public void setBlzt(Object blzt) {
                this.blzt = blzt;
            }
        }
    }
}
