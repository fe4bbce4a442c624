package com.sylavex.lawwisdom.mvp.mainFragment.caseWaring.stageWaring;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of GET_STAGE_WARING: cases whose current stage (阶段) is overdue.
 */
public class TheGetStageWarnigItemBean extends GetBaseBean {
    public ArrayList<StageWarnigItem> data;

    /** A case, its stage (jdbs / jdmc), the stage's deadline and how many days it is over. */
    public static class StageWarnigItem {
        public String ajbs;
        public String ah;
        public String cbr;
        public String jdbs;
        public String jdmc;
        public String jzrq;
        public String yqts;
    }
}
