package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with one page of the cases of a court of the jurisdiction.
 */
public class GetJurisdictionListBean extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<JurisdictionListBean> list;
    }
}
