package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of adding an on-site forensic record: data is the new record's key.
 */
public class TheOnsiteForensicsAddBean extends GetBaseBean {

    public String data;
}
