/*
 * Keeps a process-wide flag for whether the permission-gated plug-ins were set up. It also reads
 * the namespace from the framework outlet, which must already be initialized.
 */
package com.library.android.widget.permission;

import com.library.android.widget.outlet.OutletCenter;

/**
 * 需要运行时权限的插件（文件、相机）在获得权限后才初始化，这里记录是否已初始化
 */
public class PermissionHelper {

	private static boolean isPermissionPlugOutletInited = false;

	public static boolean isIsPermissionPlugOutletInited() {
		return isPermissionPlugOutletInited;
	}

	public static void setIsPermissionPlugOutletInited(boolean inited) {
		isPermissionPlugOutletInited = inited;
	}

	public static String getNameSpace() {
		return OutletCenter.getHappOutlet().getNameSpace();
	}
}
