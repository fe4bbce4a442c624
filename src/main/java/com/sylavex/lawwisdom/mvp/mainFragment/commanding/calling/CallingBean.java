package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

/**
 * A command line (连线) going on that the user may join: its meeting and the case.
 */
public class CallingBean {
    private String meetingId;
    private String meetingPassword;
    /** case number */
    private String vcaseno;
    /** judge who called */
    private String vjudgename;
    /** start time */
    private String tcreatetime;
    /** place */
    private String vposition;

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingPassword() {
        return meetingPassword;
    }

    public String getVcaseno() {
        return vcaseno;
    }

    public String getVjudgename() {
        return vjudgename;
    }

    public String getTcreatetime() {
        return tcreatetime;
    }

    public String getVposition() {
        return vposition;
    }
}
