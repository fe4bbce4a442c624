/*
 * Adds no members; carries only what ExecuteBaseBean defines, under its own type.
 */
package com.sylavex.lawwisdom.execute.cocheck.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class RefreshYiFanKuiCount extends ExecuteBaseBean {
}
