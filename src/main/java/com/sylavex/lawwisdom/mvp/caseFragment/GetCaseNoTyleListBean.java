package com.sylavex.lawwisdom.mvp.caseFragment;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

/**
 * Answer of the case-number type dictionary: LABEL is shown in the spinner, VALUE is sent back.
 */
public class GetCaseNoTyleListBean extends ExecuteBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String LABEL;
        private String VALUE;

        public String getLABEL() {
            return LABEL;
        }

        public String getVALUE() {
            return VALUE;
        }
    }
}
