/*
 * Pairs the screen and presenter of an incident report: the presenter takes the form fields as a
 * map, and the screen receives the answer.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

import com.sylavex.lawwisdom.Base.DialogView;

import java.util.Map;

/**
 * Contract of the incident report by level (事件上报).
 */
public interface EventsLevelReportContract {

    interface View extends DialogView {
        void eventsLevelReport(GetEventsLevelReportBean getEventsLevelReportBean);
    }

    interface Presenter {
        void eventsLevelReport(Map<String, String> input);
    }
}
