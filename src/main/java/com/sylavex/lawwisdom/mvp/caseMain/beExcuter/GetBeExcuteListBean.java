package com.sylavex.lawwisdom.mvp.caseMain.beExcuter;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with the persons subject to enforcement of a case.
 */
public class GetBeExcuteListBean extends GetBaseBean {
    public List<BeExcuteBean> data;
}
