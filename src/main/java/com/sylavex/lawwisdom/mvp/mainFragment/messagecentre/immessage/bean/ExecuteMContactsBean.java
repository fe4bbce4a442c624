/*
 * Declares no members of its own and only gives ExecuteBaseBean its own type name.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class ExecuteMContactsBean extends ExecuteBaseBean {
}
