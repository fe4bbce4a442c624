/*
 * Reports whether a runtime permission is missing, using ContextCompat's self-check.
 */
package com.library.android.widget.utils.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class WidgetPermissionsChecker {

	/**
	 * 是否缺少权限
	 */
	public static boolean lacksPermissions(Context context, String permission) {
		// Only PERMISSION_DENIED counts as lacking; any other result returns false.
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
	}
}
