/*
 * Empty bean type; everything it carries comes from ExecuteBaseBean.
 */
package com.sylavex.lawwisdom.mvp.collection.bean;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

public class AttentionNewsMoreBean extends ExecuteBaseBean {
}
