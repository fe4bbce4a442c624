package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.takeMeasure;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of GET_EARLY_CASELIST: control measures (查封 / 冻结 / 扣押...) about to expire.
 */
public class TheGetTakeMeasureWarnigItemBean extends GetBaseBean {
    public ArrayList<TakeMeasureWarnigItem> data;

    /** A case, the measure, its expiry date and the days left. */
    public static class TakeMeasureWarnigItem {
        public String ajbs;
        public String ah;
        public String cbr;
        public String csmc;
        public String dqrq;
        public String syts;
    }
}
