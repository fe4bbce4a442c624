package com.sylavex.lawwisdom.mvp.caseMain.measure;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of MUASURES_FINDLIST: one page of the coercive measures of a case.
 */
public class CoerciveMeasureData extends GetBaseBean {
    public DataBean data;

    public static class DataBean {
        public int count;
        public int last;
        public int pageIndex;
        public List<CoerciveMeasureBean> list;
    }
}
