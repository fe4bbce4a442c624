package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * EventBus message: the grid assistance requests changed; with getGridAssitList the list reloads,
 * the counts reload in any case.
 */
public class GetGridAssistListEvent {
    public boolean getGridAssitList;
}
