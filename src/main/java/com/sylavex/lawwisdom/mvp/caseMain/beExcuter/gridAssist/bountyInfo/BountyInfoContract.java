package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import com.sylavex.lawwisdom.Base.DialogView;

/**
 * Posting or changing a bounty (悬赏).
 */
public interface BountyInfoContract {

    interface View extends DialogView {
        /** The server's answer: "ok" when sent. */
        void addBountyInfo(String msg);
    }
}
