package com.sylavex.lawwisdom.utils;

/**
 * Timer of the SMS-code screens. They create one before sending a code; their countdown itself
 * runs on a CountDownTimer, so nothing more is asked of it.
 */
public class RxTimer {
}
