package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * The messages between the parties and the judge of a case.
 */
public class TheGetPartiesMessageBean extends GetBaseBean {
    public ArrayList<PartiesMessage> data;
}
