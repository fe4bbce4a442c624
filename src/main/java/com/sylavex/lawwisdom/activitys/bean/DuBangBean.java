/*
 * Holds the extras of a supervision push; only the nested NExtrasBean carries fields, and they are
 * read through getters, with no setters in this class.
 */
package com.sylavex.lawwisdom.activitys.bean;

/**
 * A supervision (督办) push.
 */
public class DuBangBean {


    public static class NExtrasBean {

        private String sysMessageId;
        private String messageType;
        private String id;

        public String getSysMessageId() {
            return sysMessageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getId() {
            return id;
        }
    }
}
