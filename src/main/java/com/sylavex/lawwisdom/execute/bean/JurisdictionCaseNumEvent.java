/*
 * Same shape as the other count event: a type code with unEnd and End counts, each exposed through
 * a getter and a setter.
 */
package com.sylavex.lawwisdom.execute.bean;

public class JurisdictionCaseNumEvent {
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
    private int unEnd;

    public JurisdictionCaseNumEvent(int type, int unEnd, int end) {
        this.type = type;
        this.unEnd = unEnd;
        End = end;
    }

    /**
     * Without a type argument, type stays at its default of 0, the same value as passing 0
     * explicitly.
     */
    public JurisdictionCaseNumEvent(int unEnd, int end) {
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

    private int End;
}
