package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type;

/**
 * One kind of grid-worker assistance (dictionary entry): value is sent, label is shown, description explains it.
 */
public class GridAssistTypeBean {
    public String value;
    public String label;
    public String description;
}
