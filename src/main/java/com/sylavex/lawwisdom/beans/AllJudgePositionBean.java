package com.sylavex.lawwisdom.beans;

/**
 * Last known position of a judge on a site command.
 */
public class AllJudgePositionBean {

    public String pkJudge;
    public String vjudgename;
    public String vlat;
    public String vlng;
}
