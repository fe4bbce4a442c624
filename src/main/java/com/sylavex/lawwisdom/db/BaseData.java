package com.sylavex.lawwisdom.db;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Head of a legacy server answer (iserror, message), as the older screens name it.
 */
public class BaseData extends GetBaseBean {
}
