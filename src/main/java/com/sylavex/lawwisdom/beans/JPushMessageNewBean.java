package com.sylavex.lawwisdom.beans;

/**
 * A push notification as the push service hands it on: title, text and its extras.
 */
public class JPushMessageNewBean {

    private String n_title;
    private String n_content;
    private NExtrasBean n_extras;

    public String getN_title() {
        return n_title;
    }

    public String getN_content() {
        return n_content;
    }

    public NExtrasBean getN_extras() {
        return n_extras;
    }

    /**
     * The extras; content is the JSON of the app message, mTargetId the chat it belongs to.
     */
    public static class NExtrasBean {

        private String content;
        private String groupId;
        private String title;
        private String mTargetId;

        public String getmTargetId() {
            return mTargetId;
        }

        public String getContent() {
            return content;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }
    }
}
