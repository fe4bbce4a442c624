/*
 * Holds the update check reply: data gives appVersion, remark and url as strings and a forceUpdate
 * flag. appVersion is text, so comparing it with the installed version is left to the caller.
 */
package com.sylavex.lawwisdom.execute.bean;

/**
 * Reply of the update check: the newest version, its notes and download address.
 */
public class UpdateApkBean extends ExecuteBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appVersion;
        private String remark;
        private String url;
        /**
         * Stays false when the reply omits it.
         */
        private boolean forceUpdate;

        public String getAppVersion() {
            return appVersion;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
