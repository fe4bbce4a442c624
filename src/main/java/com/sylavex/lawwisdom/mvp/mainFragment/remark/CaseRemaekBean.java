/*
 * Plain public fields for a case remark. Every value, including id, ts and vpath, is held as a
 * string.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

public class CaseRemaekBean {

    /**
     * caseComment : 案件列表
     * id : 1
     * ts : 2018-01-01 13:06:22
     * vpath : [1,2,3,4]
     */

    public String caseComment;
    public String id;
    public String judge;
    public String ts;
    public String vpath;
}
