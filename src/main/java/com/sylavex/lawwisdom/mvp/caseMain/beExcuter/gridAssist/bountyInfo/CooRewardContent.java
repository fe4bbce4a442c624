package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

/**
 * One reward of a bounty: for what (type "1" whereabouts, "2" property, "3" other; neirong), a fixed amount (jianglijine) or a share of what is enforced (dwzxkbfb, percent).
 */
public class CooRewardContent {
    public String id;
    public String type;
    public String neirong;
    public String jianglijine;
    public String dwzxkbfb;
}
