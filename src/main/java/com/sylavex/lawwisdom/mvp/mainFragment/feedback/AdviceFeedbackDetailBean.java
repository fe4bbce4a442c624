/*
 * Parsed answer for one feedback: the nested DataBean carries its text, creation time, reply flag,
 * image keys and replies. No setters exist, so the fields hold only what the response parser fills
 * in.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of /customer/feedback/{id}: one feedback with its images and replies.
 */
public class AdviceFeedbackDetailBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Content content;
        private String createTime;
        /** 0 while nobody answered */
        private int isReplied;
        /**
         * Check for null before iterating, since a reply without this key leaves it null.
         */
        private List<AttatchmentFileUrl> attachmentList;
        private List<ReplyListBean> replyList;

        public Content getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsReplied() {
            return isReplied;
        }

        public List<AttatchmentFileUrl> getAttachmentList() {
            return attachmentList;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public static class ReplyListBean {
            private String content;
            /**
             * Typed Object, so callers must convert it before showing it as text.
             */
            private Object creatorName;

            public String getContent() {
                return content;
            }

            public Object getCreatorName() {
                return creatorName;
            }
        }
    }
}
