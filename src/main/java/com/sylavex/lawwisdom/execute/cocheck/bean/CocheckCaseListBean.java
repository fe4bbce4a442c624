/*
 * Deserialized page of assist-check cases. A DataBean holds the page count, the total and the
 * record list, and each record carries identifiers and display fields. Only ifExamine and select
 * have setters, so a screen can change a record's review state and checkbox after loading.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * 协查案件列表（分页）：案号、案由、申请人、申请时间、审核状态；select 为列表里的勾选（批量提交用）
 */
public class CocheckCaseListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Page count and total record count exactly as the response gives them; both stay 0 if the
         * response omits them.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * ajbs and bh are the same two keys that ApplyDetailActivity takes as extras and
             * CaseAssistPresent sends as query parameters.
             */
            private String ajbs;
            private String bh;
            private String caseNo;
            private String caseReason;
            private String applyForName;
            private String applyForTime;
            private String ifExamine;
            /**
             * Client-side checkbox state read by CoCheckDaiTiJiaoAdapter. It starts false for each
             * record unless the response supplies it.
             */
            private boolean select;

            public String getAjbs() {
                return ajbs;
            }

            public String getBh() {
                return bh;
            }

            public String getCaseNo() {
                return caseNo;
            }

            public String getCaseReason() {
                return caseReason;
            }

            public String getApplyForName() {
                return applyForName;
            }

            public String getApplyForTime() {
                return applyForTime;
            }

            public String getIfExamine() {
                return ifExamine;
            }

            public void setIfExamine(String ifExamine) {
                this.ifExamine = ifExamine;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
