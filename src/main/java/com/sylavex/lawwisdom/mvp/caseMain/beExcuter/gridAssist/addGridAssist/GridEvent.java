package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

/**
 * Posted by the grid of chosen grid workers when its last worker was taken off: the request
 * screen shows that a worker must be chosen again.
 */
public class GridEvent {
    private boolean fresh;

    public GridEvent() {
    }

    public GridEvent(boolean fresh) {
        this.fresh = fresh;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
}
