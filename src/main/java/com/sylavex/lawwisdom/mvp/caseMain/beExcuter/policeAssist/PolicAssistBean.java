package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

/**
 * A police-assistance request (警务协助): type 0 person info, 1 exit ban, 2 vehicle search, 3 judicial detention; state 0 waiting for approval, 1 approved, 2 answered, 3 refused.
 */
public class PolicAssistBean {
    public String id;
    public String type;
    public String state;
    /** case number */
    public String anhao;
    /** person subject to enforcement */
    public String beizhixingren;
    public String requesttime;
    /** judge who asked */
    public String chengbanren;
}
