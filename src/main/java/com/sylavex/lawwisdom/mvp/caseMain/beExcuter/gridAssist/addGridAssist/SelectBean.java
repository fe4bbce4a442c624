package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

/**
 * A kind that can be ticked in a list (assistance kinds, news settings): its text and whether it
 * is ticked.
 */
public class SelectBean {
    public String type;
    public boolean isSelect;
}
