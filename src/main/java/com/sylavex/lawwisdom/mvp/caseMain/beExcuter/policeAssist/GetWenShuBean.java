package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;

/**
 * Reply of GET_WENSHU: one document with its content.
 */
public class GetWenShuBean extends GetBaseBean {
    public WenShuBean data;
}
