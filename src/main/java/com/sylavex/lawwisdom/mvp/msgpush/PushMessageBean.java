/*
 * Holds the answer to a request for a case's SMS notices, read through getters only. The data list
 * holds one entry per sent notice, with the send time, receiver, creator and text kept as strings.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * SMS notices sent for a case: when, to whom, by whom and the text.
 */
public class PushMessageBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One sent notice. The class has no setters or constructor arguments, so the rest of the code
     * can read these fields but not change them.
     */
    public static class DataBean {
        private String sendTime;
        private String receiverName;
        private String creatorName;
        private String content;

        public String getSendTime() {
            return sendTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getContent() {
            return content;
        }
    }
}
