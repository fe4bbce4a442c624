package com.sylavex.lawwisdom.mvp.mainService;

/**
 * New site-command invitations (Constants.GET_NEW_DATA); the same answer as the beans' one.
 */
public class TheGetCommandItemBean extends com.sylavex.lawwisdom.beans.TheGetCommandItemBean {
}
