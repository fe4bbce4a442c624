/*
 * Holds two counts, beEntrusted and entrusted, as public int fields.
 */
package com.sylavex.lawwisdom.mvp.commissioned;

public class entrustedCountBean {
    public int beEntrusted;
    public int entrusted;
}
