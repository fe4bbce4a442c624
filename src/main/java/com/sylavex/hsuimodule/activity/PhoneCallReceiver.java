/*
 * Turns telephony state broadcasts into a single boolean callback for a registered listener.
 */
package com.sylavex.hsuimodule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * 电话状态：来电或去电时通知 isCall=true，挂断时 false
 */
public class PhoneCallReceiver extends BroadcastReceiver {

	public interface PhoneCallListener {
		void onPhoneCall(boolean isCall);
	}

	private PhoneCallListener listener;

	public void setPhoneCallListener(PhoneCallListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener == null) {
			return;
		}
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		// Ringing and off-hook both report true, so an answered incoming call gives two true
		// callbacks before the idle false.
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			listener.onPhoneCall(true);
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			listener.onPhoneCall(false);
		}
	}
}
