package com.sylavex.lawwisdom.db;

/**
 * The user of the legacy (2.0) server as it is stored after login: the same record as
 * UserInfoBeanShanghai, under the name the rest of the app uses.
 */
public class UserInfoBean extends UserInfoBeanShanghai {
}
