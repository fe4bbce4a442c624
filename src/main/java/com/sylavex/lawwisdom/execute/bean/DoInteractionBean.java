/*
 * Holds the pending interaction reply: the base code and message plus one data object with four
 * strings, id, content, lastLoginTime and sourceId.
 */
package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the pending interaction pop-up of the home screen.
 */
public class DoInteractionBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String content;
        /**
         * Kept as text; no date parsing happens here, so any formatting or comparison is done
         * where it is used.
         */
        private String lastLoginTime;
        private String sourceId;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getSourceId() {
            return sourceId;
        }
    }
}
