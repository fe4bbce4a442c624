package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of Constants.CREATE_WENSHU: the path of the document made from a clue, or "500"/"501" when it failed.
 */
public class CreatClueBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
