/*
 * Holds a nested request record as plain mutable state. ApplyInfoBean extends ExecuteBaseBean and
 * carries one DataBean, which holds one CaseInfoDTOBean and a list of AssistRequireDTOListBean
 * entries. Every getter returns the stored reference, and every setter stores its argument as
 * given, with no validation, copying or default values. Unset fields therefore read as null.
 * Values reach the nested beans only through the DataBean setters, so a caller walking down the
 * structure must null-check each level before descending.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class ApplyInfoBean extends ExecuteBaseBean {

    /**
     * The only state this class adds over ExecuteBaseBean. It stays null until setData runs, so
     * getData().getCaseInfoDTO() on a fresh instance throws a NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the held DataBean instance itself, so changes made through it are seen by every
     * holder of this ApplyInfoBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which clears the data and puts the bean back in its fresh, unset state.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built on its own, without an enclosing ApplyInfoBean,
     * and attached later through setData.
     */
    public static class DataBean {

        /**
         * A single case record per DataBean, in contrast to the assist entries, which form a list;
         * it is null until setCaseInfoDTO is called.
         */
        private CaseInfoDTOBean caseInfoDTO;
        /**
         * No list is created here, so this field can be null, empty or populated, and callers must
         * handle all three before iterating.
         */
        private List<AssistRequireDTOListBean> assistRequireDTOList;

        public CaseInfoDTOBean getCaseInfoDTO() {
            return caseInfoDTO;
        }

        public void setCaseInfoDTO(CaseInfoDTOBean caseInfoDTO) {
            this.caseInfoDTO = caseInfoDTO;
        }

        /**
         * Returns the list object itself rather than a copy, so adding or removing entries through
         * the result changes this DataBean directly.
         */
        public List<AssistRequireDTOListBean> getAssistRequireDTOList() {
            return assistRequireDTOList;
        }

        /**
         * Stores the caller's list as given, so later changes the caller makes to that list show
         * up here too; passing null clears it.
         */
        public void setAssistRequireDTOList(List<AssistRequireDTOListBean> assistRequireDTOList) {
            this.assistRequireDTOList = assistRequireDTOList;
        }

        /**
         * Mixes String, Object and List fields. An Object field takes any value without
         * conversion, so a reader must check its runtime type or cast it before using it as text
         * or a number.
         */
        public static class CaseInfoDTOBean {

            /**
             * Typed Object, like bh below, so getAh returns exactly what was set, of whatever
             * type, or null.
             */
            private Object ah;
            private String caseNo;
            private Object bh;
            /**
             * Kept as a String here, while bh beside it is Object, so the two need different
             * handling when read.
             */
            private String ajbs;
            /**
             * This and the next four fields are Object, so a time or flag is stored unparsed: a
             * value set as text stays text, and one set as a number stays a number.
             */
            private Object investigationCaseType;
            private Object requireType;
            /**
             * Independent of the principalName list below. Setting one leaves the other untouched,
             * so the two can disagree unless a caller keeps them in step.
             */
            private String principalNameStr;
            private Object applyForTime;
            private Object feedbackTime;
            private Object ifExamine;
            private String caseType;
            private String caseReason;
            private String caseName;
            /**
             * Separate from name below; each has its own accessor, and writing one never changes
             * the other.
             */
            private String applyForName;
            private String name;
            private String phoneNumber;
            /**
             * String here, but the field of the same name in AssistRequireDTOListBean is Object.
             * Copying between them needs a cast or conversion, and neither field updates the
             * other.
             */
            private String outerOtherDepartment;
            /**
             * Like note below, this is String in the case record but Object in each assist entry,
             * with no link between the two.
             */
            private String reason;
            private String note;
            /**
             * Null until setPrincipalName is called, even if principalNameStr has been set.
             */
            private List<String> principalName;

            public Object getAh() {
                return ah;
            }

            public void setAh(Object ah) {
                this.ah = ah;
            }

            public Object getBh() {
                return bh;
            }

            public void setBh(Object bh) {
                this.bh = bh;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public void setCaseNo(String caseNo) {
                this.caseNo = caseNo;
            }

            public Object getInvestigationCaseType() {
                return investigationCaseType;
            }

            public void setInvestigationCaseType(Object investigationCaseType) {
                this.investigationCaseType = investigationCaseType;
            }

            public String getAjbs() {
                return ajbs;
            }

            public void setAjbs(String ajbs) {
                this.ajbs = ajbs;
            }

            public Object getRequireType() {
                return requireType;
            }

            public void setRequireType(Object requireType) {
                this.requireType = requireType;
            }

            public String getPrincipalNameStr() {
                return principalNameStr;
            }

            public void setPrincipalNameStr(String principalNameStr) {
                this.principalNameStr = principalNameStr;
            }

            public Object getApplyForTime() {
                return applyForTime;
            }

            public void setApplyForTime(Object applyForTime) {
                this.applyForTime = applyForTime;
            }

            public Object getFeedbackTime() {
                return feedbackTime;
            }

            public void setFeedbackTime(Object feedbackTime) {
                this.feedbackTime = feedbackTime;
            }

            public Object getIfExamine() {
                return ifExamine;
            }

            public void setIfExamine(Object ifExamine) {
                this.ifExamine = ifExamine;
            }

            public String getCaseType() {
                return caseType;
            }

            public void setCaseType(String caseType) {
                this.caseType = caseType;
            }

            public String getCaseReason() {
                return caseReason;
            }

            public void setCaseReason(String caseReason) {
                this.caseReason = caseReason;
            }

            public String getCaseName() {
                return caseName;
            }

            public void setCaseName(String caseName) {
                this.caseName = caseName;
            }

            public String getApplyForName() {
                return applyForName;
            }

            public void setApplyForName(String applyForName) {
                this.applyForName = applyForName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getOuterOtherDepartment() {
                return outerOtherDepartment;
            }

            public void setOuterOtherDepartment(String outerOtherDepartment) {
                this.outerOtherDepartment = outerOtherDepartment;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            /**
             * Returns the stored list itself, so edits through it change this bean, and the result
             * may be null.
             */
            public List<String> getPrincipalName() {
                return principalName;
            }

            /**
             * Stores the caller's list reference unchanged, so later mutation by the caller is
             * visible here.
             */
            public void setPrincipalName(List<String> principalName) {
                this.principalName = principalName;
            }
        }

        /**
         * One entry in the DataBean's assist list. Only requireType, queryStartTime and
         * queryEndTime are String; every other field is Object, so most reads need a type check or
         * cast.
         */
        public static class AssistRequireDTOListBean {
            /**
             * Object typed, so any value is stored as set; no set of allowed sources is checked.
             */
            private Object requireSource;
            /**
             * String here, while CaseInfoDTOBean's requireType is Object. The two are separate
             * fields, and setting the case value never fills this one.
             */
            private String requireType;
            /**
             * Both query bounds are plain Strings with no parsing or ordering check, so nothing
             * stops queryEndTime from being earlier than queryStartTime.
             */
            private String queryStartTime;
            private String queryEndTime;
            /**
             * The location fields from here to outerDepartmentNo are all Object and independent of
             * one another. Setting a city does not require or fill a province.
             */
            private Object outerProvince;
            private Object outerCity;
            private Object outerDistrict;
            private Object outerDepartment;
            /**
             * Distinct from outerOtherDepart on the next line; each has its own getter and setter,
             * and writing one leaves the other as it was.
             */
            private Object outerOtherDepartment;
            private Object outerOtherDepart;
            private Object outerDepartmentNo;
            private Object reason;
            private Object note;
            /**
             * These case fields repeat names from CaseInfoDTOBean but are Object and unlinked, so
             * an entry's caseNo can differ from the case record's caseNo.
             */
            private Object caseNo;
            private Object caseType;
            private Object caseReason;
            private Object caseTypeDesc;
            private Object caseTypeNote;
            private Object caseName;
            /**
             * Undertaker, clerk and their phone fields are Object, so a phone value is not forced
             * to text and no format is checked.
             */
            private Object undertaker;
            private Object undertakerPhone;
            private Object clerk;
            private Object clerkPhone;
            /**
             * Object typed, so a structured query value is kept as whatever object was set and
             * must be cast by the reader.
             */
            private Object queryInfo;
            private Object docDTO;
            /**
             * Typed Object, not List, so callers must cast before any list operation; a null here
             * means it was never set.
             */
            private Object assistUnderTakesDTOList;
            /**
             * Like docDTO, stored as a bare Object with no nested bean type, so its structure
             * depends entirely on what the setter received.
             */
            private Object principalDTO;

            public Object getRequireSource() {
                return requireSource;
            }

            public void setRequireSource(Object requireSource) {
                this.requireSource = requireSource;
            }

            public String getRequireType() {
                return requireType;
            }

            public void setRequireType(String requireType) {
                this.requireType = requireType;
            }

            public String getQueryStartTime() {
                return queryStartTime;
            }

            public void setQueryStartTime(String queryStartTime) {
                this.queryStartTime = queryStartTime;
            }

            public String getQueryEndTime() {
                return queryEndTime;
            }

            public void setQueryEndTime(String queryEndTime) {
                this.queryEndTime = queryEndTime;
            }

            public Object getOuterProvince() {
                return outerProvince;
            }

            public void setOuterProvince(Object outerProvince) {
                this.outerProvince = outerProvince;
            }

            public Object getOuterCity() {
                return outerCity;
            }

            public void setOuterCity(Object outerCity) {
                this.outerCity = outerCity;
            }

            public Object getOuterDistrict() {
                return outerDistrict;
            }

            public void setOuterDistrict(Object outerDistrict) {
                this.outerDistrict = outerDistrict;
            }

            public Object getOuterDepartment() {
                return outerDepartment;
            }

            public void setOuterDepartment(Object outerDepartment) {
                this.outerDepartment = outerDepartment;
            }

            public Object getOuterOtherDepartment() {
                return outerOtherDepartment;
            }

            public void setOuterOtherDepartment(Object outerOtherDepartment) {
                this.outerOtherDepartment = outerOtherDepartment;
            }

            public Object getOuterOtherDepart() {
                return outerOtherDepart;
            }

            public void setOuterOtherDepart(Object outerOtherDepart) {
                this.outerOtherDepart = outerOtherDepart;
            }

            public Object getOuterDepartmentNo() {
                return outerDepartmentNo;
            }

            public void setOuterDepartmentNo(Object outerDepartmentNo) {
                this.outerDepartmentNo = outerDepartmentNo;
            }

            public Object getReason() {
                return reason;
            }

            public void setReason(Object reason) {
                this.reason = reason;
            }

            public Object getNote() {
                return note;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            public Object getCaseNo() {
                return caseNo;
            }

            public void setCaseNo(Object caseNo) {
                this.caseNo = caseNo;
            }

            public Object getCaseType() {
                return caseType;
            }

            public void setCaseType(Object caseType) {
                this.caseType = caseType;
            }

            public Object getCaseReason() {
                return caseReason;
            }

            public void setCaseReason(Object caseReason) {
                this.caseReason = caseReason;
            }

            public Object getCaseTypeDesc() {
                return caseTypeDesc;
            }

            public void setCaseTypeDesc(Object caseTypeDesc) {
                this.caseTypeDesc = caseTypeDesc;
            }

            public Object getCaseTypeNote() {
                return caseTypeNote;
            }

            public void setCaseTypeNote(Object caseTypeNote) {
                this.caseTypeNote = caseTypeNote;
            }

            public Object getCaseName() {
                return caseName;
            }

            public void setCaseName(Object caseName) {
                this.caseName = caseName;
            }

            public Object getUndertaker() {
                return undertaker;
            }

            public void setUndertaker(Object undertaker) {
                this.undertaker = undertaker;
            }

            public Object getUndertakerPhone() {
                return undertakerPhone;
            }

            public void setUndertakerPhone(Object undertakerPhone) {
                this.undertakerPhone = undertakerPhone;
            }

            public Object getClerk() {
                return clerk;
            }

            public void setClerk(Object clerk) {
                this.clerk = clerk;
            }

            public Object getClerkPhone() {
                return clerkPhone;
            }

            public void setClerkPhone(Object clerkPhone) {
                this.clerkPhone = clerkPhone;
            }

            public Object getQueryInfo() {
                return queryInfo;
            }

            public void setQueryInfo(Object queryInfo) {
                this.queryInfo = queryInfo;
            }

            public Object getDocDTO() {
                return docDTO;
            }

            public void setDocDTO(Object docDTO) {
                this.docDTO = docDTO;
            }

            public Object getAssistUnderTakesDTOList() {
                return assistUnderTakesDTOList;
            }

            public void setAssistUnderTakesDTOList(Object assistUnderTakesDTOList) {
                this.assistUnderTakesDTOList = assistUnderTakesDTOList;
            }

            public Object getPrincipalDTO() {
                return principalDTO;
            }

            public void setPrincipalDTO(Object principalDTO) {
                this.principalDTO = principalDTO;
            }
        }
    }
}
