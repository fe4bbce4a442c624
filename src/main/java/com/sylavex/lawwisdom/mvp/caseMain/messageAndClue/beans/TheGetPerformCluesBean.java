package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * The property clues of a case.
 */
public class TheGetPerformCluesBean extends GetBaseBean {
    public ArrayList<PerformCluesBean> data;
}
