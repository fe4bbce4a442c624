package com.sylavex.lawwisdom.mvp.mainFragment.telephoneDirectory;

import com.sylavex.lawwisdom.Base.GetBaseBean;

import java.util.List;

/**
 * Reply with the judges of a court and their phones.
 */
public class GetTeleDicBean extends GetBaseBean {
    public List<TeleDicBean> data;
}
