package com.sylavex.lawwisdom.mvp.mainService;

/**
 * Pushed notice about a bounty (悬赏).
 */
public class RewardNoticBean {
    /** the bounty */
    private String sourceId;
    /** who posted it */
    private String toId;

    public String getSourceId() {
        return sourceId;
    }

    public String getToId() {
        return toId;
    }
}
