package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * Reply of the chat record request of a site command: its messages.
 */
public class GetCharRecordBean extends GetBaseBean {

    public ArrayList<ChatRecordBean> data;
}
