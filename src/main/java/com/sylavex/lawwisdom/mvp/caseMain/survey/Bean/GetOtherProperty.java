/*
 * Extends GetBaseBean with one public field, data, holding a ShanghaiOtherPropertyBean, and adds
 * no logic of its own.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.Bean;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiOtherPropertyBean;

public class GetOtherProperty extends GetBaseBean {
    public ShanghaiOtherPropertyBean data;
}
