/*
 * Record named applicationInfo. At construction it fills in the package name and version from the
 * package manager, plus the device model, maker and SDK level from Build.
 */
package com.library.android.widget.plug.recorder.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.library.android.widget.plug.recorder.base.BasicRecordInfo;

/**
 * 程序与设备信息
 */
public class ApplicationInfo extends BasicRecordInfo {

	public String packageName;
	public String versionName;
	public int versionCode;
	public String model = Build.MODEL;
	public String manufacturer = Build.MANUFACTURER;
	public int sdkInt = Build.VERSION.SDK_INT;

	public ApplicationInfo(Context context) {
		super("applicationInfo");
		packageName = context.getPackageName();
		// If the package lookup fails, the version fields keep their defaults: a null versionName
		// and a versionCode of 0.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			versionName = info.versionName;
			versionCode = info.versionCode;
		} catch (Exception e) {
			// 取不到版本时留空
		}
	}
}
