/*
 * Adds no members; behaves exactly as ExecuteBaseBean under its own type.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class FreshListBean extends ExecuteBaseBean {
}
