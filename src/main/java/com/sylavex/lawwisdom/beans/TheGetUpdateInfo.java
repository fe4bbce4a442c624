/*
 * Carries the version check reply through getters only. The memo holds three parts joined by "##",
 * and nothing here splits or checks them, so each reader must do that itself.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 版本检查的回复：value 为最新版本号，memo 为 "下载地址##enforcementUpdate=yes|no##更新说明"
 */
public class TheGetUpdateInfo extends GetBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private String memo;

        public String getValue() {
            return value;
        }

        public String getMemo() {
            return memo;
        }
    }
}
