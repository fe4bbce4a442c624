package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * EventBus message with the counts of grid assistance requests per state, as text: waiting for
 * feedback, answered, checked and sent back.
 */
public class GetGridSubcriptEvent {
    public String daifankui;
    public String yifankui;
    public String yihecha;
    public String yituihui;
}
