package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * EventBus message posted after a grid assistance request was sent; with isRefresh the list
 * reloads, the counts reload in any case.
 */
public class GetGridUpdateSubcriptEvent {
    public boolean isRefresh;
}
