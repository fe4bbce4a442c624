/*
 * Response model whose data object holds three counts, all as strings. Callers must convert them
 * to numbers themselves and cope with null or non-numeric text, and data itself is null if the
 * response has none.
 */
package com.sylavex.lawwisdom.execute.workbench.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 执行线索三个页签的角标：未核查、核查中、已核查的数量
 */
public class AngleMarkNumBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String notVerified;
        private String underVerification;
        private String verified;

        public String getNotVerified() {
            return notVerified;
        }

        public String getUnderVerification() {
            return underVerification;
        }

        public String getVerified() {
            return verified;
        }
    }
}
