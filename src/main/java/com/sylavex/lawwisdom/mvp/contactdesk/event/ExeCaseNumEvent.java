/*
 * Carries two int counts, unEnd and End, plus an optional type string, as a mutable value object.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.event;

public class ExeCaseNumEvent {
    private String type;
    private int unEnd;
    private int End;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ExeCaseNumEvent(String type, int unEnd, int end) {
        this.type = type;
        this.unEnd = unEnd;
        End = end;
    }

    /**
     * Leaves type null, so receivers that compare type must handle null.
     */
    public ExeCaseNumEvent(int unEnd, int end) {
        this.unEnd = unEnd;
        End = end;
    }

    public int getUnEnd() {
        return unEnd;
    }

    public void setUnEnd(int unEnd) {
        this.unEnd = unEnd;
    }

    public int getEnd() {
        return End;
    }

    public void setEnd(int end) {
        End = end;
    }
}
