package com.sylavex.lawwisdom.mvp.mainService;

/**
 * Pushed notice of a police-assistance request (协助): state 0 waits for approval; type 0 person info, 1 exit ban, 2 vehicle search, 3 judicial detention.
 */
public class CooNotice {
    public String noticeid;
    /** the request */
    public String sourceId;
    public int state;
    public int type;
    /** case number */
    public String anhao;
    /** person subject to enforcement */
    public String beizhixingren;
    public String sendTime;
    /** handling judge */
    public String chengbanren;
    /** first approver */
    public String diyishenpiren;
    /** second approver */
    public String diershenpiren;
}
