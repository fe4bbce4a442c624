package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with the kinds of help a grid worker can be asked for.
 */
public class GetGridAssistTypeBean extends GetBaseBean {
    public List<GridAssistTypeBean> data;
}
