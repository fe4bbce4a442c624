package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;

/**
 * Reply of the history requests of command lines and meetings: one page of items.
 */
public class GetHistoryCommandItemBean extends GetBaseBean {

    public PageBean<CommandItemBean> data;
}
