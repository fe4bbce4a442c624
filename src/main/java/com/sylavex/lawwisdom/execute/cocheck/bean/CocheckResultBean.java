/*
 * Holds a result record as plain mutable state. CocheckResultBean extends ExecuteBaseBean and
 * carries one DataBean, which holds status and case fields plus a list of AccessoryInfoBean rows.
 * Accessors store and return references directly, with no validation or copying, so unset fields
 * are null and lists are shared with whoever passed them in. Values such as subjectAmount, income
 * and expenses are Strings, so any arithmetic a caller performs must parse them first and handle
 * text that does not parse.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class CocheckResultBean extends ExecuteBaseBean {

    /**
     * Null until setData runs, so chained reads like getData().getCaseNo() need a null check
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Identifiers here are Object, so a number and a string with the same digits are different
         * values to an equals check.
         */
        private Object operatorId;
        private Object requireId;
        /**
         * A plain String with no allowed set of values enforced, so callers comparing it must
         * match the exact text that was set.
         */
        private String requireStatus;
        private String ajbs;
        private Object bh;
        /**
         * Object typed and independent of requireStatus, so a status and a failure reason can be
         * set in any combination.
         */
        private Object failReason;
        private String caseNo;
        private String caseType;
        private String caseReason;
        /**
         * A String, unlike applyForTime in ApplyInfoBean's case record, which is Object, so
         * converting between the two needs explicit handling.
         */
        private String applyTime;
        private String applyForName;
        private String name;
        /**
         * Stored as text, so "0", "" and null are three distinct states that a caller must tell
         * apart itself.
         */
        private String subjectAmount;
        /**
         * Object typed rather than a list, so a reader must cast before iterating.
         */
        private Object taskResultDTOList;
        /**
         * Null until setAccessoryInfo is called; no list is created here.
         */
        private List<AccessoryInfoBean> accessoryInfo;

        public Object getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(Object operatorId) {
            this.operatorId = operatorId;
        }

        public Object getRequireId() {
            return requireId;
        }

        public void setRequireId(Object requireId) {
            this.requireId = requireId;
        }

        public String getRequireStatus() {
            return requireStatus;
        }

        public void setRequireStatus(String requireStatus) {
            this.requireStatus = requireStatus;
        }

        public String getAjbs() {
            return ajbs;
        }

        public void setAjbs(String ajbs) {
            this.ajbs = ajbs;
        }

        public Object getBh() {
            return bh;
        }

        public void setBh(Object bh) {
            this.bh = bh;
        }

        public Object getFailReason() {
            return failReason;
        }

        public void setFailReason(Object failReason) {
            this.failReason = failReason;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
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

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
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

        public String getSubjectAmount() {
            return subjectAmount;
        }

        public void setSubjectAmount(String subjectAmount) {
            this.subjectAmount = subjectAmount;
        }

        public Object getTaskResultDTOList() {
            return taskResultDTOList;
        }

        public void setTaskResultDTOList(Object taskResultDTOList) {
            this.taskResultDTOList = taskResultDTOList;
        }

        /**
         * Returns the stored list itself, so edits through it change this DataBean, and the result
         * may be null.
         */
        public List<AccessoryInfoBean> getAccessoryInfo() {
            return accessoryInfo;
        }

        /**
         * Keeps the caller's list reference unchanged, so later changes by the caller are visible
         * here.
         */
        public void setAccessoryInfo(List<AccessoryInfoBean> accessoryInfo) {
            this.accessoryInfo = accessoryInfo;
        }

        /**
         * All eight fields are String, so reading them needs no casts, but any numeric or time use
         * requires parsing.
         */
        public static class AccessoryInfoBean {

            private String queryStartTime;
            private String queryEndTime;
            private String ssdw;
            private String income;
            private String expenses;
            /**
             * incomeNumber and expenseNumber are separate from income and expenses; none of the
             * four is derived from another.
             */
            private String incomeNumber;
            private String expenseNumber;
            /**
             * A single String per row, unlike the List<String> principalName in ApplyInfoBean's
             * case record.
             */
            private String principalName;


            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getSsdw() {
                return ssdw;
            }

            public void setSsdw(String ssdw) {
                this.ssdw = ssdw;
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

            public String getExpenses() {
                return expenses;
            }

            public void setExpenses(String expenses) {
                this.expenses = expenses;
            }

            public String getIncomeNumber() {
                return incomeNumber;
            }

            public void setIncomeNumber(String incomeNumber) {
                this.incomeNumber = incomeNumber;
            }

            public String getExpenseNumber() {
                return expenseNumber;
            }

            public void setExpenseNumber(String expenseNumber) {
                this.expenseNumber = expenseNumber;
            }
        }
    }
}
