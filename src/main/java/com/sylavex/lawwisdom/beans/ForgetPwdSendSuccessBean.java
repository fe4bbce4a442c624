package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.Base.GetBaseBean;

/**
 * Reply of sending an SMS code; only its success matters.
 */
public class ForgetPwdSendSuccessBean extends GetBaseBean {

}
