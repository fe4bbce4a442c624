package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply with an auction round's result.
 */
public class GetAuctionResult extends GetBaseBean {
    public AuctionResuleBean data;
}
