package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of PGPMGETLIST: one page of evaluation/auction targets of a case.
 */
public class GetEvaluationListBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<ListBean> list;
    }
}
