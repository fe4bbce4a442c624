package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * An evaluation/auction target (标的物) of a case; also the request registering or updating one (path: its attachments, comma separated).
 */
public class ListBean {
    public String id;
    public String ajbs;
    public String ah;
    public String cbrid;
    /** kind of target (code) */
    public String bdwlx;
    /** kind of target */
    public String bdwlxTxt;
    /** name */
    public String bdwmc;
    /** owner */
    public String syqr;
    public String fldw;
    /** how it is controlled (code) */
    public String kzfs;
    public String kzfsTxt;
    /** description */
    public String bdwqksm;
    public String path;
    /** device number */
    public String sbhm;
    public String lat;
    public String lng;
    public String position;
    /** pre-evaluation record, empty until made */
    public String yspgId;
    /** evaluation result record */
    public String pgjgId;
    /** auction announcement record */
    public String pmggId;
    public List<FjBean> fjList;

    /**
     * An attachment and whether it is on the block chain (state "Y").
     */
    public static class FjBean {
        public String path;
        public String state;
    }
}
