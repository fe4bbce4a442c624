package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

/**
 * Values the bounty form shares between its steps; the amounts allowed for a reward.
 */
public class GlobalValue {
    /** Largest whole amount or percent a reward may have. */
    public static final int MAX_REWARD = 99;
}
