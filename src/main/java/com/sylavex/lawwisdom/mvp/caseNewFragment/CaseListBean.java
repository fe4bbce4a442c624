/*
 * Maps the reply holding one page of the user's cases. getData gives the paging numbers and a list
 * of ListBean rows, which CaseNewAdapter draws. The int flags of a row can be changed through
 * setters, so a screen can clear a flag in place and rebind the row instead of reloading the page.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_CASE_LIST: one page of the user's cases.
 */
public class CaseListBean extends GetBaseBean {
    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The paging numbers are ints and default to 0 when the reply leaves them out.
         */
        private int count;
        private int last;
        private int pageIndex;
        /**
         * Null when the reply leaves the list out, which callers must tell apart from an empty
         * list.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public int getLast() {
            return last;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A case: number, parties, filing date, handler, and flags of unread party messages, clues, property checks, single supervision and bounties (1 set).
         */
        public static class ListBean {
            private String ajbs;
            private String ah;
            /** applicant */
            private String sqr;
            /** person subject to enforcement */
            private String bzxr;
            /** filing date */
            private String larq;
            /** handler */
            private String cbr;
            /** state */
            private String ajzt;
            /**
             * CaseNewAdapter shows its dot when isMessage or isClue is 1; any other value hides
             * it, including the default 0 for a missing field.
             */
            private int isMessage;
            private int isClue;
            /**
             * Not read by CaseNewAdapter; like the other flags, it is 0 when the reply leaves it
             * out.
             */
            private int isCcck;
            private int isSingle;
            private int isReward;

            public String getAjbs() {
                return ajbs;
            }

            public String getAh() {
                return ah;
            }

            public String getSqr() {
                return sqr;
            }

            public String getBzxr() {
                return bzxr;
            }

            public String getLarq() {
                return larq;
            }

            public String getCbr() {
                return cbr;
            }

            public String getAjzt() {
                return ajzt;
            }

            public int getIsMessage() {
                return isMessage;
            }

            /**
             * Setting this to 0, together with isClue, hides the adapter's dot on the next bind.
             */
            public void setIsMessage(int isMessage) {
                this.isMessage = isMessage;
            }

            public int getIsClue() {
                return isClue;
            }

            public void setIsClue(int isClue) {
                this.isClue = isClue;
            }

            public int getIsCcck() {
                return isCcck;
            }

            public void setIsCcck(int isCcck) {
                this.isCcck = isCcck;
            }

            public int getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(int isSingle) {
                this.isSingle = isSingle;
            }

            public int getIsReward() {
                return isReward;
            }

            public void setIsReward(int isReward) {
                this.isReward = isReward;
            }
        }
    }
}
