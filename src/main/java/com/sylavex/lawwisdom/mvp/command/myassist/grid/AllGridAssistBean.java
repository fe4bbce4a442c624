package com.sylavex.lawwisdom.mvp.command.myassist.grid;

/**
 * A grid-worker assistance request (网格协助) of the user: the case, the person, the kinds of help asked (comma-separated type values), the grid workers and its state (0 waiting for feedback, 1 answered, 3 checked, 4 sent back).
 */
public class AllGridAssistBean {
    public String id;
    /** case number */
    public String ah;
    /** person subject to enforcement */
    public String bzxr;
    /** kinds of help, comma-separated values of GridAssistTypeBean */
    public String type;
    public int state;
    public String createtime;
    /** grid workers */
    public String griderName;
    public String griderMobile;
    /** the grid */
    public String address;
    /** what was asked */
    public String neirong;
}
