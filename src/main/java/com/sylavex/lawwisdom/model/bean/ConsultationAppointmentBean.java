package com.sylavex.lawwisdom.model.bean;

import java.util.List;

/**
 * A finished consultation meeting: its name, times, invited and present people and the recording.
 */
public class ConsultationAppointmentBean {

    public String conferencename;
    public String starttime;
    public String endtime;
    public List<String> inviteduserList;
    public List<String> chryycsList;
    public List<String> chrywcsList;
    public String videopath;
}
