package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.IncidentType;

import java.util.ArrayList;

/**
 * The states a clue can be in (dictionary).
 */
public class TheGetPerformCluesStatus extends GetBaseBean {
    public ArrayList<IncidentType> data;
}
