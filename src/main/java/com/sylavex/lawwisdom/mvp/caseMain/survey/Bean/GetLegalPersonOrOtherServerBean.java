/*
 * Extends GetBaseBean with one public field, data, holding a ShanghaiLegalPersonBean, and adds no
 * logic of its own.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.Bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiLegalPersonBean;

public class GetLegalPersonOrOtherServerBean extends GetBaseBean{

    public ShanghaiLegalPersonBean data;
}
