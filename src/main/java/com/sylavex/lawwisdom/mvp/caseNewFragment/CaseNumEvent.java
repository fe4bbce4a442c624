package com.sylavex.lawwisdom.mvp.caseNewFragment;

/**
 * EventBus message with the number of cases of the user's case list just loaded, as text.
 */
public class CaseNumEvent {
    private final String num;

    public CaseNumEvent(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
