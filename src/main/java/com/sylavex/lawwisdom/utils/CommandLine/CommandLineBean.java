package com.sylavex.lawwisdom.utils.CommandLine;

/**
 * One video meeting (command call or consultation): its number and password for the video SDK,
 * and what the consultation form sends when it books one.
 */
public class CommandLineBean {
    public String meetingid;
    public String meetingpassword;
    public String conferencename;
    public String content;
    public String starttime;
    public String shichang;
    public String vcaseno;
    public String ajbs;
    public String invitedusers;

    public CommandLineBean() {
    }

    public CommandLineBean(String meetingid, String meetingpassword) {
        this.meetingid = meetingid;
        this.meetingpassword = meetingpassword;
    }

    public String getMeetingid() {
        return meetingid;
    }

    public void setMeetingid(String meetingid) {
        this.meetingid = meetingid;
    }

    public String getMeetingpassword() {
        return meetingpassword;
    }

    public void setMeetingpassword(String meetingpassword) {
        this.meetingpassword = meetingpassword;
    }

    public String getConferencename() {
        return conferencename;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getAjbs() {
        return ajbs;
    }
}
