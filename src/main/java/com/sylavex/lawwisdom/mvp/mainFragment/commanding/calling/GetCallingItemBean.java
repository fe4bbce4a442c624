/*
 * Response for the active-line list; data may be null or empty.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

import java.util.List;

public class GetCallingItemBean extends ExecuteBaseBean {
    public List<CallingBean> data;
}
