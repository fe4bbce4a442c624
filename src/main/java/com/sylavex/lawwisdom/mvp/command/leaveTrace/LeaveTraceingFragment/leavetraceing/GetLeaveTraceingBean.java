package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing;

/**
 * Counts of unfinished items for the badges: traces (留迹), command lines and meetings, as text.
 */
public class GetLeaveTraceingBean {
    public String LeaveTrace;
    public String Command;
    public String Conference;
}
