package com.sylavex.lawwisdom.mvp.mainFragment.commanding;

/**
 * A command line (指挥连线), meeting or trace (留痕) record: the case, the judge who called, where and when, its state (nstate "2" ended) and its recorded video.
 */
public class CommandItemBean {
    /** command id, looks up the meeting to join */
    private String pkCommand;
    /** case number */
    private String vcaseno;
    /** judge */
    private String vjudgename;
    /** person subject to enforcement */
    private String vexecutepsn;
    /** what happened */
    private String veventdesc;
    /** place */
    private String vposition;
    /** start time */
    private String tcreatetime;
    /** "2" ended */
    private String nstate;
    /** recorded video, the key of its chain record */
    private String videopath;
    /** "Y" when the video is on the block chain */
    private String blockChainState;
    /** the meeting of an ended line */
    private AppointmentBean appointment;

    public String getPkCommand() {
        return pkCommand;
    }

    public String getVcaseno() {
        return vcaseno;
    }

    public String getVjudgename() {
        return vjudgename;
    }

    public String getVexecutepsn() {
        return vexecutepsn;
    }

    public String getVeventdesc() {
        return veventdesc;
    }

    public String getVposition() {
        return vposition;
    }

    public String getTcreatetime() {
        return tcreatetime;
    }

    public String getNstate() {
        return nstate;
    }

    public String getVideopath() {
        return videopath;
    }

    public String getBlockChainState() {
        return blockChainState;
    }

    public AppointmentBean getAppointment() {
        return appointment;
    }

    public static class AppointmentBean {
        /** recorded video: "-" none, empty while it is processed */
        private String videopath;

        public String getVideopath() {
            return videopath;
        }
    }
}
