package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

/**
 * The meeting opened for a reported incident, if any.
 */
public class EventsLevelReportBean {
    public String meetingid;
    public String meetingpassword;
}
