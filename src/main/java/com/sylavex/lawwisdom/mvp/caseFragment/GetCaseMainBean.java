package com.sylavex.lawwisdom.mvp.caseFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of GET_CASE_LIST: one page of the user's cases.
 */
public class GetCaseMainBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<CaseMainBean> list;
    }
}
