/*
 * Holds the join reply, keeping the record id as a plain string.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 同意参加现场指挥的回复：data 为本人在该指挥中的在线记录 id
 */
public class TheGetJoinBean extends GetBaseBean {
    public String data;
}
