package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply of {@code Constants.GETORGANIZATIONLIST}: the child organisations of an organisation id.
 */
public class GetTownListBean extends GetBaseBean {
    public List<GridAreaListBean> data;
}
