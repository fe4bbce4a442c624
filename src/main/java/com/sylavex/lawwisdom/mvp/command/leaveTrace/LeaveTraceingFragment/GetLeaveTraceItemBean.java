package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.PageBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;

/**
 * Reply with one page of trace (留痕) recordings or command lines.
 */
public class GetLeaveTraceItemBean extends GetBaseBean {
    public PageBean<CommandItemBean> data;
}
