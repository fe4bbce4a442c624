package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Reply of the privacy lookup: whether the user's mobile number is shown to others in the address
 * book (isShowPhone "1").
 */
public class ExcuePrivacyBean extends ExecuteBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isShowPhone;

        public String getIsShowPhone() {
            return isShowPhone;
        }
    }
}
