package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of the command item requests (reports and pending invitations).
 */
public class TheGetCommandItemBean extends GetBaseBean {

    public ArrayList<CommandItemBean> data;
}
