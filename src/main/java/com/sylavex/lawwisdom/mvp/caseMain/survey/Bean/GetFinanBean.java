/*
 * Extends GetBaseBean with one public field, data, holding a ShanghaiFinanBean, and adds no logic.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.Bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiFinanBean;

public class GetFinanBean extends GetBaseBean{

    public ShanghaiFinanBean data;

}
