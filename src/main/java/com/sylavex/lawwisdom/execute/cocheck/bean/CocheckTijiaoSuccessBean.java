/*
 * Empty type with no members, not extending ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

public class CocheckTijiaoSuccessBean {
}
