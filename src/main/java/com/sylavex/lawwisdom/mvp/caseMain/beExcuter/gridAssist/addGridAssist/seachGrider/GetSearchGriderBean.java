package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the grid-worker search.
 */
public class GetSearchGriderBean extends GetBaseBean {
    public PageSearchGrider data;
}
