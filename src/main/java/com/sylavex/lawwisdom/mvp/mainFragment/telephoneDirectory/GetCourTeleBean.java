package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with the courts of the telephone directory.
 */
public class GetCourTeleBean extends GetBaseBean {
    public List<CourtTeleBean> data;
}
