package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * An auction announcement (拍卖公告): ruling date, way of auction, platform, contact and announcement date, with the ruling documents (cdws) and announcement pictures (pmggzp).
 */
public class EvaluationAnnouncementBean {
    public String id;
    public String pkpgpm;
    /** ruling date */
    public String pmcdrq;
    /** way of auction (code) */
    public String pmfs;
    public String pmfsTxt;
    /** platform */
    public String pmjg;
    /** contact */
    public String lxr;
    /** contact phone */
    public String lxdh;
    /** announcement date */
    public String ggrq;
    /** ruling documents, comma separated */
    public String cdws;
    /** announcement pictures, comma separated */
    public String pmggzp;
    public String sbhm;
    public String lat;
    public String lng;
    public String position;
    public List<FjBean> fjList;
    public List<CdwsFjList> cdwsFjList;

    public static class FjBean {
        public String path;
        public String state;
    }

    public static class CdwsFjList {
        public String path;
        public String state;
    }
}
