package com.sylavex.lawwisdom.mvp.mainFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Counters of the old home screen (Constants.SELECT_MAIN_CASE_NUM).
 */
public class GetMainNumBean extends GetBaseBean {
    public MainNum data;

    public static class MainNum {
        /** 区县调解员 */
        public int qacq;
        /** 到村区域 */
        public int jdcq;
        /** 区县一级律师 */
        public int qayj;
        /** 街镇一级专员 */
        public int jdyj;
        /** 督办案件 */
        public int dbaj;
        /** 当事人来源 */
        public int dsrly;
        /** 在线心声 */
        public int zxxs;
    }
}
