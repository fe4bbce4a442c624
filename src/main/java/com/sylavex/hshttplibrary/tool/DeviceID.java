/*
 * Gives the device a random UUID, read from private preferences or generated and saved once, then
 * cached for the process.
 */
package com.sylavex.hshttplibrary.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：第一次生成后保存，之后一直不变
 */
public class DeviceID {
	private static String sID;

	/**
	 * Synchronized so two first calls cannot each create and save a different id.
	 */
	public static synchronized String id(Context context) {
		if (sID == null) {
			SharedPreferences sp = context.getSharedPreferences("hssdk_device", Context.MODE_PRIVATE);
			sID = sp.getString("device_id", null);
			if (sID == null) {
				sID = UUID.randomUUID().toString();
				sp.edit().putString("device_id", sID).apply();
			}
		}
		return sID;
	}
}
