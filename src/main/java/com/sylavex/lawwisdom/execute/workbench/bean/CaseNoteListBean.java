/*
 * Models one page of a paged case list: data gives pages, total and the records on the current
 * page. Each record holds anjianbiaoshi, anhao, mingcheng, lianriqi, modifyTime, a commantNum
 * count and an isUnReadComment flag, all as strings.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class CaseNoteListBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Absent counts read as 0 because these are primitive ints.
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
            private String anjianbiaoshi;
            /**
             * commantNum is a string, so the caller must parse it before any arithmetic or
             * comparison.
             */
            private String commantNum;
            private String anhao;
            private String modifyTime;
            private String lianriqi;
            private String mingcheng;
            private String isUnReadComment;

            public String getAnjianbiaoshi() {
                return anjianbiaoshi;
            }

            public String getCommantNum() {
                return commantNum;
            }

            public String getAnhao() {
                return anhao;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getLianriqi() {
                return lianriqi;
            }

            public String getMingcheng() {
                return mingcheng;
            }

            public String getIsUnReadComment() {
                return isUnReadComment;
            }

            /**
             * isUnReadComment is the only field with a setter, so a caller can change the unread
             * flag on the record in memory without refetching the list. The new value exists only
             * in this object.
             */
            public void setIsUnReadComment(String isUnReadComment) {
                this.isUnReadComment = isUnReadComment;
            }
        }
    }
}
