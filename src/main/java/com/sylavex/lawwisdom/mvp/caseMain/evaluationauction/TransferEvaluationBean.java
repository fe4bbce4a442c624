package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * A pre-evaluation (移送评估) of a target: the chosen appraiser, how it was chosen, the date and the fee; the request saving it and the record shown.
 */
public class TransferEvaluationBean {
    public String id;
    /** the target */
    public String pkpgpm;
    /** appraiser */
    public String xdpgjg;
    /** how it was chosen (code) */
    public String xdfs;
    public String xdfstxt;
    public String yspgdate;
    /** fee */
    public String pgfy;
    /** attachments, comma separated */
    public String pgwts;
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
