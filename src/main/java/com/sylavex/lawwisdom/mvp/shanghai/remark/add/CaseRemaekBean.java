/*
 * Plain holder for the public string fields of one case remark.
 */
package com.sylavex.lawwisdom.mvp.shanghai.remark.add;

public class CaseRemaekBean {

    public String id;
    public String judge;
    public String caseComment;
    public String ts;
    public String vpath;

}
