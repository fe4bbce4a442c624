/*
 * Holds one boolean flag that callers read and set through a getter and setter.
 */
package com.sylavex.lawwisdom.mvp.websearchfeedback;

public class EventFreshSubscript {
    boolean isFresh;

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }
}
