package com.sylavex.lawwisdom.mvp.mainFragment.eventsreport;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Answer to an incident report.
 */
public class GetEventsLevelReportBean extends GetBaseBean {
    public EventsLevelReportBean data;
}
