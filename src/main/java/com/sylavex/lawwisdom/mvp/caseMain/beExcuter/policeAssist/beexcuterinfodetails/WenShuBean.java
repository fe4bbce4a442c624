package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import java.io.Serializable;

/**
 * A document (文书) attached to a police-assistance request; its content (Base64 neirong) is fetched on demand.
 */
public class WenShuBean implements Serializable {
    public String id;
    /** file name */
    public String mingcheng;
    /** file type (doc, xls, pdf, jpg...) */
    public String wenjiangeshi;
    /** kind */
    public String leibie;
    /** Base64 content */
    public String neirong;
    public long wenshusize;
}
