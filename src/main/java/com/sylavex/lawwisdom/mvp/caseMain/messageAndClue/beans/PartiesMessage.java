package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans;

import java.io.Serializable;

/**
 * A message between a party and the judge of a case (当事人留言). origin 1 comes from the party,
 * 2 from the judge; isread 1 read, 2 replied.
 */
public class PartiesMessage implements Serializable {
    public String pkmessage;
    public String ajbs;
    public String vcaseno;
    public String pkjudge;
    public String judgename;
    public String party;
    public String partycode;
    public String partylawstatus;
    public String messagedetails;
    public String ts;
    public String vpath;
    public String message_type;
    public String close;
    public String belongCourt;
    public int origin;
    public int isread;
}
