package com.sylavex.lawwisdom.beans;

/**
 * EventBus event of the case lists: hide is true when the case-type filter is to be reset.
 */
public class CaseNoTypeEvent {

    private boolean hide;

    public CaseNoTypeEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
