package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

/**
 * A document (文书) made from a clue.
 */
public class ClueInstrumentBean {
    public String path;
}
