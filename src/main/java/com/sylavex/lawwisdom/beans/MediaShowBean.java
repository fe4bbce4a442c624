package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the media display switch: data "0" hides the media entries.
 */
public class MediaShowBean extends GetBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
