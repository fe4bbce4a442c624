/*
 * Extends GetBaseBean with one public field, data, holding a ShanghaiNaturalBean, and adds no
 * logic.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.Bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiNaturalBean;

public class GetNaturalPerson extends GetBaseBean{

    public ShanghaiNaturalBean data;
}
