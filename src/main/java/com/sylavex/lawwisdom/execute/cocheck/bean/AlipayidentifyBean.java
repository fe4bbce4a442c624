/*
 * Response wrapper whose data object carries one token string. There are getters only, so the
 * values come from deserializing the response.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 支付宝人脸核身的认证 token
 */
public class AlipayidentifyBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
