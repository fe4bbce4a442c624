package com.sylavex.lawwisdom.mvp.caseNewFragment.area;

/**
 * EventBus message with the number of cases of the cases of the jurisdiction just loaded, as text.
 */
public class AreaNumEvent {
    private final String num;

    public AreaNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
