package com.sylavex.lawwisdom.mvp.caseFragment;

import com.sylavex.lawwisdom.beans.CaseBean;

/**
 * A case of the user's case list (GET_CASE_LIST): the CaseBean keys and flags plus what the row
 * shows: parties, filing date and handler.
 */
public class CaseMainBean extends CaseBean {
    public String sqr;
    public String bzxr;
    public String larq;
    public String cbr;

    public CaseMainBean() {
        super(null, null);
    }
}
