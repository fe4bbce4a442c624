package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

/**
 * A case of a court of the jurisdiction: number, id, parties and handler.
 */
public class JurisdictionListBean {
    public String ajbs;
    public String ah;
    public String sqr;
    public String bzxr;
    public String cbr;
}
