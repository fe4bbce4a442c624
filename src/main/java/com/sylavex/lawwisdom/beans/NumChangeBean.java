package com.sylavex.lawwisdom.beans;

/**
 * EventBus event of the upload queue: rate is the percent of the running upload, isuplodenum
 * says that the number of files waiting changed.
 */
public class NumChangeBean {

    public boolean isuplodenum;
    public int rate;
}
