package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * EventBus message with the search text of the grid assistance list (case number or person).
 */
public class GetGridSearchEvent {
    public String etSearchview;
}
