/*
 * A placeholder activity that only inherits BaseActivity's behaviour.
 */
package com.sylavex.lawwisdom.activitys;

public class SplashActivitySH extends BaseActivity {
}
