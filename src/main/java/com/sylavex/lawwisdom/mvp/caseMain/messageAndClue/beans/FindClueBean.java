package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer of Constants.FIND_WENSHU: the path of the clue's document, empty when there is none yet.
 */
public class FindClueBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
