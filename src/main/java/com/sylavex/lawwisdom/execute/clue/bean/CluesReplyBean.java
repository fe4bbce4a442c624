/*
 * Holds one page of clue replies with pages and records directly on the reply, not under a data
 * field as in the other paged replies, so read them from the reply itself.
 */
package com.sylavex.lawwisdom.execute.clue.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class CluesReplyBean extends ExecuteBaseBean {
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String creatorName;
        private String createTime;
        private String replyContent;

        public String getCreatorName() {
            return creatorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
