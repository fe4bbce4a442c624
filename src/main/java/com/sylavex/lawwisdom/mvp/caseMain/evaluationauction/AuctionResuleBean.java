package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import java.util.List;

/**
 * An auction round's result (拍卖结果): date, starting and reserve price, result (pmjg "1" sold), why it failed, the deal price and the buyer; cjqrs the deal confirmation files.
 */
public class AuctionResuleBean {
    public String id;
    public String pkpgpm;
    /** auction date */
    public String pmrq;
    /** starting price */
    public String qpj;
    /** reserve price */
    public String blj;
    /** "1" sold */
    public String pmjg;
    public String pmjgTxt;
    /** why it failed */
    public String lpyy;
    /** deal price */
    public String cjj;
    /** buyer */
    public String smr;
    /** buyer's ID kind (code) */
    public String zjzl;
    public String zjzlTxt;
    /** buyer's ID number */
    public String zjhm;
    /** deal confirmation files, comma separated */
    public String cjqrs;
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
