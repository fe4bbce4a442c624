/*
 * Response wrapper that adds one data payload of type GetLeaveTraceingBean to the fields inherited
 * from ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class GetLeaveTraceingCount extends ExecuteBaseBean {
    public GetLeaveTraceingBean data;// 留迹未完成接口
}
