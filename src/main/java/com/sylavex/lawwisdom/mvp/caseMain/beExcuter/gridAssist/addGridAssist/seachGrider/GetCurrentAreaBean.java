package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of the area lookup.
 */
public class GetCurrentAreaBean extends GetBaseBean {
    public CurrentAreaBean data;
}
