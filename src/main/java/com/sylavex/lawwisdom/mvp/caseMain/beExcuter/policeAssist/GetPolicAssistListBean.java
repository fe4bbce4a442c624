/*
 * Reply of the police-assistance list; BeExcuterInfoPresenter hands data to the view unchanged.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with police-assistance requests.
 */
public class GetPolicAssistListBean extends GetBaseBean {
    public List<PolicAssistBean> data;
}
