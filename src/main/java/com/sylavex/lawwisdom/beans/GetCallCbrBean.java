/*
 * Reply with one public boolean, false unless set.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * 承办人是否在线
 */
public class GetCallCbrBean extends GetBaseBean {
    public boolean data;
}
