/*
 * Holds one page of clues with pages and records directly on the reply, not under data. Each
 * record is read-only apart from clueStateName, clueStateCode and wenshuPath, which have setters
 * so a listed clue can be updated in place. Counts such as clueReplyNum, verifiedNum and clueNum
 * come as strings and need parsing before arithmetic.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class GetCluesBean extends ExecuteBaseBean {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String creatorId;
        private String createTime;
        private String clueDetails;
        private String creatorName;
        /**
         * Name and code have separate setters; change both together so they do not disagree.
         */
        private String clueStateName;
        private String clueStateCode;
        private String wenshuPath;
        private String clueReplyNum;
        /**
         * A single string, not a list; any splitting into paths is left to the caller.
         */
        private String vpaths;
        private String anjianbiaoshi;
        private String id;
        private String anhao;
        /**
         * Numeric text; Integer.parseInt throws on null or non-numeric text, so check it first.
         */
        private String verifiedNum;
        private String clueNum;

        public String getCreatorId() {
            return creatorId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getClueDetails() {
            return clueDetails;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getClueStateName() {
            return clueStateName;
        }

        public void setClueStateName(String clueStateName) {
            this.clueStateName = clueStateName;
        }

        public String getClueStateCode() {
            return clueStateCode;
        }

        public void setClueStateCode(String clueStateCode) {
            this.clueStateCode = clueStateCode;
        }

        public String getWenshuPath() {
            return wenshuPath;
        }

        public void setWenshuPath(String wenshuPath) {
            this.wenshuPath = wenshuPath;
        }

        public String getClueReplyNum() {
            return clueReplyNum;
        }

        public String getVpaths() {
            return vpaths;
        }

        public String getAnjianbiaoshi() {
            return anjianbiaoshi;
        }

        public String getId() {
            return id;
        }

        public String getAnhao() {
            return anhao;
        }

        public String getVerifiedNum() {
            return verifiedNum;
        }

        public String getClueNum() {
            return clueNum;
        }
    }
}
