/*
 * Declares a subtype of ExecuteBaseBean that adds no members of its own.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class RefreshLeadBOXBean extends ExecuteBaseBean {

}
