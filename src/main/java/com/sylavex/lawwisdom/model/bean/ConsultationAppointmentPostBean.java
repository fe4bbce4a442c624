package com.sylavex.lawwisdom.model.bean;

/**
 * What the appointment screen posts: name, start, duration (shichang), case, invited users and text.
 */
public class ConsultationAppointmentPostBean {

    public String conferencename;
    public String starttime;
    public String shichang;
    public String vcaseno;
    public String ajbs;
    public String invitedusers;
    public String content;
}
