package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean;

/**
 * EventBus message with the unread counts of the four task tabs: to assign (dfp), to handle (dbl),
 * done (ywc) and launched (wfq). Posted whenever a task list fetched the counts.
 */
public class EventTaskUnRead {
    private int dfpCount;
    private int dblCount;
    private int ywcCount;
    private int wfqCount;

    public int getDfpCount() {
        return dfpCount;
    }

    public void setDfpCount(int dfpCount) {
        this.dfpCount = dfpCount;
    }

    public int getDblCount() {
        return dblCount;
    }

    public void setDblCount(int dblCount) {
        this.dblCount = dblCount;
    }

    public int getYwcCount() {
        return ywcCount;
    }

    public void setYwcCount(int ywcCount) {
        this.ywcCount = ywcCount;
    }

    public int getWfqCount() {
        return wfqCount;
    }

    public void setWfqCount(int wfqCount) {
        this.wfqCount = wfqCount;
    }
}
