package com.sylavex.lawwisdom.events;

/**
 * EventBus event of the case screen: isShow is true when the user may not work on the case.
 */
public class EventIsgone {

    public boolean isShow;

    public EventIsgone(boolean isShow) {
        this.isShow = isShow;
    }
}
