package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * An evaluation result (评估结果): the result, the price, the date it was served and the note; the request saving it (pgbg: the report files) and the record shown.
 */
public class EvaluationResultBean {
    public String id;
    public String pkpgpm;
    /** result (code) */
    public String pgjg;
    public String pgjgtxt;
    public String price;
    /** note */
    public String pgjgsm;
    /** served on */
    public String sdpgjgdate;
    /** report files, comma separated */
    public String pgbg;
    public String sbhm;
    public String lat;
    public String lng;
    public String position;
    public List<FjBean> fjList;

    public static class FjBean {
        public String path;
        public String state;
    }
}
